/*
 * Numbers twenty-three unit kinds with codes 0 to 22 and no gaps; each constructor registers its
 * code so forValue can return the constant.
 */
package fenroNix.Amp.Trade;

import java.util.HashMap;

public enum UnitsExp {
	Unknown(0), 
	MegawattHours(1),
	OneMillionBTU(2),
	Barrels(3),
	Gallons(4),
	MetricTons(5),
	TonsUS(6),
	
	MillionBarrels(7),
	pounds(8),
	TroyOunces(9),
	USDollars(10),
	BillionCubicFeet(11),
	Bushels(12),
	Allowances(13),
	Gram(14),
	Kilogram(15),
	Quintal(16),
	Currency(17),
	Index(18),
	Shares(19),
	MillionBritishThermalUnit(20),
	Litre(21),
	Bale(22);
	
	
    /**
     * Filled during constant construction, before static initializers run, which is why it is
     * created lazily rather than inline.
     */
    static private HashMap<Integer, UnitsExp> mappings;
    static private HashMap<Integer, UnitsExp> getMappings() {
        if (mappings == null) {
            synchronized (UnitsExp.class) {
                if (mappings == null) {
                    mappings = new HashMap<Integer, UnitsExp>();
                }
            }
        }
        return mappings;
    }

    private int value;

    private UnitsExp(int value) {
        this.value = value;
        // Codes must stay unique: a repeated code would overwrite the earlier constant in the map.
        getMappings().put(this.value, this);
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code outside 0 to 22.
     */
    static public UnitsExp forValue(int value) {
        return getMappings().get(value);
    }
}
