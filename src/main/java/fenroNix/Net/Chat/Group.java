package fenroNix.Net.Chat;

import fenroNix.Utils.NumberHelper;

/**
 * Wrapper class for a user group in the chat system.
 *
 */
public class Group {
	/// <summary>
	/// Instantiates a new group.
	/// </summary>
	public Group() {
		// -1 marks "no id" and "no parent" until real values are set.
		groupId = -1;
		parentGroupID = -1;
		newParentGroupID = -1;
		this.users = new UserCollection();
		this.groups = new GroupCollection();
	}

	/// <summary>
	/// Instantiates a new group.
	/// </summary>
	/// <param name="name">The name of the group.</param>
	public Group(String name) {
		this();
		groupName = name;
	}

	/// <summary>
	/// Instantiates a new group.
	/// </summary>
	/// <param name="name">The name of the group.</param>
	/// <param name="id">The ID of the group.</param>
	/// <param name="parentGroupId">The ID of the parent group.</param>
	public Group(String name, int id, int parentGroupId) {
		// Chains through the name constructor so the child collections are created.
		this(name);
		groupId = id;
		parentGroupID = parentGroupId;
		groupName = name;
	}

	/// <summary>
	/// Instantiates a new group.
	/// </summary>
	/// <param name="args">The arguments that define the group.</param>
	public Group(String[] args) {
		this();
		if (args != null) {
			if (args.length > 0) {
				// Parses with TryParseIntOrDefault rather than throwing on bad text.
				groupId = NumberHelper.TryParseIntOrDefault(args[0]);
			}
			if (args.length > 1) {
				groupName = args[1];
			}
			if (args.length > 2) {
				parentGroupID = NumberHelper.TryParseIntOrDefault(args[2]);
			}
		}
	}

	public final int getGroupID() {
		return groupId;
	}

	public final void setGroupID(int value) {
		groupId = value;
	}

	private int groupId;

	public final int getParentGroupID() {
		return parentGroupID;
	}

	public final void setParentGroupID(int value) {
		parentGroupID = value;
	}

	private int parentGroupID;

	public final String getGroupName() {
		return groupName;
	}

	public final void setGroupName(String value) {
		groupName = value;
	}

	private String groupName;

	public final GroupCollection getGroups() {
		return groups;
	}

	private GroupCollection groups;

	private UserCollection users;

	/**
	 * @return the users
	 */
	public final UserCollection getUsers() {
		return users;
	}

	/**
	 * The parent object is set separately and is not kept in step with parentGroupID.
	 */
	public final Group getParent() {
		return parent;
	}

	public final void setParent(Group value) {
		parent = value;
	}

	private Group parent;
	/**
	 * @return the newParentGroupID
	 */
	public final int getNewParentGroupID() {
		return newParentGroupID;
	}

	/**
	 * @param value the newParentGroupID to set
	 */
	public final void setNewParentGroupID(int value) {
		newParentGroupID = value;
	}

	/**
	 * Target parent id for a relocation, -1 when none is pending.
	 */
	private int newParentGroupID;
}
