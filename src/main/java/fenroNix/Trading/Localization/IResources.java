/*
 * Contract for looking up a localized string by its localization id.
 */
package fenroNix.Trading.Localization;

/**
 * string resources
 *
 */
public interface IResources {
      public String GetString(LocalizationId id);
}
