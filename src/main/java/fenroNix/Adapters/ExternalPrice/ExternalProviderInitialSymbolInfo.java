package fenroNix.Adapters.ExternalPrice;

/**
 * A symbol an external price provider starts with; ExternalPriceProviderInfo only stores these.
 */
public class ExternalProviderInitialSymbolInfo
{
}
