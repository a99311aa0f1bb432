/*
 * Converts between integers and enum constants, caching one EnumCache per enum class in a static
 * map so reflection runs only on the first lookup for that class.
 */
package fenroNix.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class EnumHelper {
	
	private static final Map<Class, EnumCache> classToEnumMap = new HashMap<Class, EnumCache>();

	/*
     * Parses the string in base 10 and looks up the enum; falls back to value 0 when it isn't a number
     */
	public static <T> T GetEnum(String s, Class<T> classEnum){
		// A null, empty, plus-signed or non-numeric string fails here, so it resolves to the
		// constant mapped to 0.
		ParseResult<Integer> asInt = NumberHelper.TryParseInt(s,10);
		
		if (asInt.Failed){
			return GetEnum(0, classEnum);
		}
		
		return GetEnum(asInt.Result, classEnum);

	}
	
	/**
	 * Any reflection failure, such as a class without a static values method, returns null instead
	 * of throwing; an unmapped value also yields null.
	 */
	public static <T> T GetEnum(int value, Class<T> classEnum){
		try{ 
			if (classToEnumMap.containsKey(classEnum)){
	    		return (T)classToEnumMap.get(classEnum).FromInt(value);
			}
	    	
	    	Method m = classEnum.getDeclaredMethod("values");
	        Enum[] values = (Enum[]) m.invoke(null);
	        
	        EnumCache cache = new EnumCache<T>(classEnum, values);
	        classToEnumMap.put(classEnum, cache);
	        
	        return (T)cache.FromInt(value);
	    }
	    catch (Exception ex)
	    {
	        return null;
	    }
	}

	/**
	 * Reads the enum's declared field named value; an enum without one throws
	 * NoSuchFieldException.
	 */
	public static int GetValue(Enum member) throws NoSuchFieldException,
			SecurityException, IllegalArgumentException, IllegalAccessException {

		Field field = member.getClass().getDeclaredField("value");
		field.setAccessible(true);
		return (Integer) field.get(member);
	}
	
	public static int GetValueSafe(Enum member){
		return GetValueSafe(member, -1);
	}
	
	/**
	 * Returns safeValue, -1 in the one-argument form, whenever GetValue throws.
	 */
	public static int GetValueSafe(Enum member, int safeValue){
		try{
			return GetValue(member);
		}
		catch(Exception e){
			return safeValue;
		}
	}
	
	static <T> void Something(Enum[] myArray,Class<T> myClass)
	{
	    for (Enum type : myArray)
	    {      
	    }
	}
}
