/*
 * Contract for checking whether a single task, or a group of tasks, has completed.
 */
package fenroNix.Adapters.Tasks;

public interface IAmpTaskCompletionService
{
	boolean IsTaskCompleted(AmpTaskId taskId);
	boolean IsTasksCompleted(Iterable<AmpTaskId> taskIds);
}
