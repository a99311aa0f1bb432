/*
 * Declares an empty class in the tasks package, with no fields or methods.
 */
package fenroNix.Adapters.Tasks;

public class GetAllInstrumentsAdvancedInfoAmpTaskProcessor
{
}
