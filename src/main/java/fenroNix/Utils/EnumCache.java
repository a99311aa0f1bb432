/*
 * Maps integers to the constants of one enum type, built once in the constructor by reflection and
 * then looked up by FromInt.
 */
package fenroNix.Utils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

class EnumCache<T>  {
	
	public Class<T> clazz;
	public Enum[] values;
	private final Map<Integer, Enum> intToTypeMap = new HashMap<Integer, Enum>();

	   public EnumCache(Class<T> clazz, Enum[] values){
		   this.clazz = clazz;
		   this.values = values;
		   
		   // Key each constant by its "value" field, or by its ordinal when the enum has none
		   for (Enum type : values) {
			   try{
				   Field field = clazz.getDeclaredField("value");
	               if (field != null)
	               {
	            	   field.setAccessible(true);
	                   // A value field that is not an Integer fails the cast, is printed and
	                   // leaves the constant out; constants sharing a value keep the last one.
	                   intToTypeMap.put((int) field.get(type), type);
	               }
			   }catch (NoSuchFieldException e){
				   intToTypeMap.put(type.ordinal(), type);
			   }catch (Exception e) {
				    e.printStackTrace();
				}
	       }   
	   }
	   
	   public Enum FromInt(int i){
	       // Returns null for an integer no constant maps to.
	       return intToTypeMap.get(i);
	   }
}
