package fenroNix.Utils;

import java.util.Iterator;
import java.util.List;

public class ArrayHelper {
	//Finds the Minimum of an Array. Only works with Arrays of Type int
	public static int FindMinimumofArray(int[] input) {
		//Initializes the smallest number to be the first (0) element of the input array
		int smallest = input[0];

		// Throws on an empty array because the first element is read before the loop.
		for (int i = 1; i < input.length; i++) {
			if (input[i] < smallest) {
				smallest = input[i];
			}
		}
		//Return the smallest number found
		return smallest;
	}

	public static int[] ConvertListIntegersToIntArray(List<Integer> intList)
	{
		// Null in gives null out; a null element in the list throws on unboxing.
		if (intList == null) return null;

		int[] toReturn = new int[intList.size()];

		int index = 0;
		for (Iterator<Integer> iter = intList.iterator(); iter.hasNext();)
			toReturn[index++] = iter.next();

		return toReturn;
	}

    /**
     * A null array throws rather than returning null.
     */
    public static String[] ConvertIntArraytoStringArray(int[] intArray) {
        String[] stringArray = new String[intArray.length];

        for (int i = 0; i < intArray.length; i++) {
            stringArray[i] = Integer.toString(intArray[i]);
        }
        return stringArray;
    }
}
