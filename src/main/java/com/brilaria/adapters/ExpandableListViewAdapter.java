/*
 * Shows categories as groups and their subcategories as children in an ExpandableListView. Each
 * child row has a name, a code and a checkbox that mirrors the subcategory's selected flag. The
 * constructor registers expand and collapse listeners on the same list view, and these record each
 * group's state in groupStatus. Rows are recycled through holders stored in the view tag. Each
 * call reads the caller's list by position, taking child data from
 * mGroupCollection.get(group).subCategoryArray.get(child).
 */
package com.brilaria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.ax1traderClient.R;
import com.brilaria.managesymbolandfield.Category;

import java.util.List;

public class ExpandableListViewAdapter extends BaseExpandableListAdapter {

    // Define activity context
    private Context mContext;
    /**
     * Used only to attach the expand and collapse listeners in setListEvent.
     */
    private ExpandableListView mExpandableListView;

    // ArrayList that is used to populate expandable list view
    private List<Category> mGroupCollection;
    Boolean isActive = false;
    /**
     * Holds one slot per group, sized from the group count at construction; 1 means expanded and 0
     * means collapsed. It is updated only by the listeners below.
     */
    private int[] groupStatus;

    // Create ExpandableListViewAdapter
    public ExpandableListViewAdapter(Context context, ExpandableListView expandableListView,
                                     List<Category> groups) {
        mContext = context;
        mGroupCollection = groups;
        mExpandableListView = expandableListView;
        groupStatus = new int[groups.size()];

        // Registering these listeners replaces any expand or collapse listener set on this list
        // view earlier, since ExpandableListView keeps only one of each.
        setListEvent();
    }

    // Method used to handle expanding and closing event
    private void setListEvent() {

        mExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {

                groupStatus[groupPosition] = 1;
            }
        });
        mExpandableListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {

                groupStatus[groupPosition] = 0;
            }
        });
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }


    public String getChild(int groupPosition, int childPosition) {
        return mGroupCollection.get(groupPosition).subCategoryArray.get(childPosition).subCategoryName;
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so children at the same index in different
        // groups share an id.
        return childPosition;
    }

    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View rowView, ViewGroup parent) {

        ChildHolder holder;
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.expandable_child_row, null);

            // well set up the ViewHolder
            holder = new ChildHolder(rowView);
            // store the holder with the view.
            rowView.setTag(holder);

        } else {
            holder = (ChildHolder) rowView.getTag();
        }
        // The checkbox is for display only: it is disabled so taps do not toggle it, and its state
        // comes from the subcategory's selected flag.
        holder.checkBox.setEnabled(false);
        holder.name.setText(mGroupCollection.get(groupPosition).subCategoryArray.get(childPosition).getSubcategory_name().trim());
        holder.code.setText(mGroupCollection.get(groupPosition).subCategoryArray.get(childPosition).getSubCategoryCode().trim());
        // The divider is hidden for the last child. With 3 subcategories, childPosition 2 equals 3
        // - 1, so the divider becomes INVISIBLE and keeps its space, while positions 0 and 1 show
        // it.
        if (childPosition == mGroupCollection.get(groupPosition).subCategoryArray.size() - 1) {
            holder.bottomRow.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomRow.setVisibility(View.VISIBLE);
        }
        // The checked state is set in both branches because a recycled row may still show the
        // previous child's tick.
        if (mGroupCollection.get(groupPosition).subCategoryArray.get(childPosition).selected) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        return rowView;
    }

    public int getChildrenCount(int groupPosition) {
        return mGroupCollection.get(groupPosition).subCategoryArray.size();
    }

    public Object getGroup(int groupPosition) {
        return mGroupCollection.get(groupPosition);
    }

    public int getGroupCount() {
        return mGroupCollection.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded,
                             View rowView, ViewGroup parent) {
        GroupHolder holder;

        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            rowView = inflater.inflate(R.layout.expandable_group_row, null);

            // well set up the ViewHolder
            holder = new GroupHolder(rowView);

            // store the holder with the view.
            rowView.setTag(holder);

        } else {
            holder = (GroupHolder) rowView.getTag();
        }
        // Picks the platform's up arrow for an expanded group and the down arrow for a collapsed
        // one on every call, so recycled headers stay in step.
        int imageResourceId = isExpanded ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float;
        holder.img.setImageResource(imageResourceId);
        holder.title.setText(mGroupCollection.get(groupPosition).getCategory_name());

        return rowView;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as selectable, so the list passes clicks on them to its child click
        // listener.
        return true;
    }

    // Define ViewHolder for performance of expandable list view
    class ChildHolder {
        @BindView(R.id.childSymbolName)
        TextView name;
        @BindView(R.id.childSymbolCode)
        TextView code;
        @BindView(R.id.childSymbolCheckbox)
        CheckBox checkBox;
        @BindView(R.id.bottomRow)
        View bottomRow;

        /**
         * ButterKnife.bind fills all four fields through
         * ExpandableListViewAdapter$ChildHolder_ViewBinding, and throws if the row lacks any of
         * them.
         */
        public ChildHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }

    // Define ViewHolder for performance of expandable list view
    class GroupHolder {
        @BindView(R.id.groupCategoryName)
        TextView title;
        @BindView(R.id.imgGroupIndicator)
        ImageView img;

        /**
         * Fills the title and indicator fields the same way, through the GroupHolder binding.
         */
        public GroupHolder(View v) {
            ButterKnife.bind(this, v);
        }

    }
}
