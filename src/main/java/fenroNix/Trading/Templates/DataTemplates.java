/*
 * A synchronizable list specialised to watch-list templates.
 */
package fenroNix.Trading.Templates;

import fenroNix.Trading.Collections.SynchronizableList;

public class DataTemplates extends SynchronizableList<WatchListDataTemplate>
{

}
