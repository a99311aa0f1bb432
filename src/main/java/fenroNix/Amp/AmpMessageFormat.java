package fenroNix.Amp;

public final class AmpMessageFormat
{
    public static String GetMessageFormat(int nbPart)
	{
		StringBuilder sb = new StringBuilder();
		int i = 0;
		for (i = 0; i < nbPart - 1; i++)
		{
			sb.append( "{" + new Integer(i).toString() + "}" + new Character('\u0005').toString());
		}
		if (nbPart >= 1)
                        sb.append( "{" + new Integer(i).toString() + "}" + new Character('\u0006').toString());
		return sb.toString();
	}


    public static String GetMessageFormat(int nbPart, char partSeperator)
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nbPart; i++)
        {
            sb.append( "{" + new Integer(i).toString() + "}" + new Character(partSeperator).toString());
        }
        return sb.toString();
    }


}
