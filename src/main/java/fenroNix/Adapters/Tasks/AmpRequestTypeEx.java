/*
 * Static checks that compare an AmpRequestType against one constant each; a null argument yields
 * false.
 */
package fenroNix.Adapters.Tasks;

public final class AmpRequestTypeEx
{
      public static boolean IsRefresh(AmpRequestType type)
      {
          return type == AmpRequestType.Refresh;
      }
      public static boolean IsDefault(AmpRequestType type)
      {
          return type == AmpRequestType.Default;
      }
      public static boolean IsSearch(AmpRequestType type)
      {
          return type == AmpRequestType.Search;
      }
}
