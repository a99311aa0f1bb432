package fenroNix.Utils;

import fenroNix.LanguageSetting.LanguageSetting;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateHelper {

	//Attempts to format a string into a valid date, returns null if the format is invalid
	public static Date TryParseDate(String date,String dateFormat){
		//Create a new date formater object based on the form of the date
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, LanguageSetting.getAppLocale());
		Date result;
		
		try{
			//Attempt to format date string to a date
			result = formatter.parse(date);
		}
		catch (ParseException e){
			//If the String was in an invalid format return null
			return null;
		}
		
		return result;
	}
	
	//Attempts to format a DateTime object into a string.
	public static String DateFormatter(Date date,String dateFormat){
		//Create a new date formater object based on the form of the date
        String result="";

		if(date != null){
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, LanguageSetting.getAppLocale());
			result=formatter.format(date);
		}
		
		return result;
	}
	
	public static Boolean DateIsValid(Date d)
	{
		//Currently accepts every date
		return true;
	}

    //Returns the given Date and Time as string using default system format
    public static String DateTimeFormatter(Date date){
        String result="";

        if(date != null){
            // Uses the system default locale and style, unlike the other methods here.
            DateFormat formatter  = SimpleDateFormat.getDateTimeInstance();
            result = formatter.format(date);
        }

        return result;
    }
}
