package fenroNix.Trading.ComponentModel;

import java.util.Date;

/**
 * Holds a start and end Date; the no-argument form sets both to the epoch.
 */
public class TimePeriod
{
    public TimePeriod()
    {
    	start = new Date(0);
    	end = new Date(0);
    }

    public TimePeriod(Date start, Date end)
    {
    	this.start = start;
    	this.end = end;
    }
    private Date start;
    public final Date getStart()
    {
        return start;
    }
    public final void setStart(Date value)
    {
        start = value;
    }
    private Date end;
    public final Date getEnd()
    {
        return end;
    }
    public final void setEnd(Date value)
    {
        end = value;
    }

    /// <summary>
    /// Checks whether the Start and End properties are non null
    /// </summary>
    public final boolean getValid()
    {
        return start != null && end != null;
    }

    /// <summary>
    /// Checks whether the Start and End properties are non null and that Start precedes End
    /// </summary>
    public final boolean getValidRange()
    {
        // Equal start and end fail this check, because start must come strictly before end.
        return getValid() && start.compareTo(end) < 0;
    }

    /// <summary>
    /// Static function that tests for overlap of the 2 timePeriods passed in. 
    /// </summary>
    /// <param name="timePeriod1">One of the time periods to be tested</param>
    /// <param name="timePeriod2">The other time period to be tested</param>
    /// <remarks>It assumes that the TimePeriod ranges have already been tested and so does not explicitly test them.</remarks>
    public static boolean Overlap(TimePeriod timePeriod1, TimePeriod timePeriod2)
    {
        boolean retVal = true;

        // When period1 starts later, it overlaps only if it starts no later than period2 ends;
        // otherwise period2 must start no later than period1 ends.
        if (timePeriod1.getStart().compareTo(timePeriod2.getStart()) > 0)
        {
            if (timePeriod1.getStart().compareTo(timePeriod2.getEnd()) > 0)
            {
                retVal = false;
            }
        }
        else if (timePeriod2.getStart().compareTo(timePeriod1.getEnd()) > 0)
        {
            retVal = false;
        }

        return retVal;
    }

    /// <summary>
    /// Static function that tests whether the first and second timePeriods passed in. are partly or completely overlapping on both sides
    /// </summary>
    /// <param name="first">One of the time periods to be tested</param>
    /// <param name="second">The other time period to be tested</param>
    /// <remarks>It does explicitly test them and will throw an exception if they are invalid</remarks>
    public static boolean Intersects(TimePeriod first, TimePeriod second)
    {
        // Any null or non-increasing range is rejected before comparing.
        if (!first.getValidRange() || !second.getValidRange())
        {
            throw new IllegalArgumentException("Invalid Time Period");
        }

        // Both ranges already passed getValidRange, so starts never equal ends here.
        if (first.getStart().equals(first.getEnd()) || second.getStart().equals(second.getEnd()))
        {
            return false;
        }

        // A shared start or a shared end counts as intersecting.
        if (first.getStart().equals(second.getStart()) || first.getEnd().equals(second.getEnd()))
        {
            return true;
        }
        
        // first starts earlier: true if it ends inside second, or if it ends after second; ends
        // that only touch, 10 to 20 against 20 to 30, give false.
        if (first.getStart().compareTo(second.getStart()) < 0)
        {
            if (first.getEnd().compareTo(second.getStart()) > 0 && first.getEnd().compareTo(second.getEnd()) < 0)
            {
                return true;
            }
            if (first.getEnd().compareTo(second.getEnd()) > 0)
            {
                return true;
            }
        }
        else
        {
            // second starts earlier (equal starts were handled above), with the same tests
            // mirrored.
            if (second.getEnd().compareTo(first.getStart()) > 0 && second.getEnd().compareTo(first.getEnd()) < 0)
            {
                return true;
            }
            if (second.getEnd().compareTo(first.getEnd()) > 0)
            {
                return true;
            }
        }

        return false;
    }
}
