/*
 * Converts a double between two units of the same quantity: volume, mass, length, energy, area or
 * pressure. Each nested enum lists the units of one quantity, and its getValue and forValue map a
 * unit to and from its position in the declaration. Each public ConvertUnit overload switches on
 * the source unit and hands off to a private method for that source. That method switches on the
 * target unit and multiplies by one literal factor, so every source–target pair has its own factor
 * and no common base unit sits in between. The class has no fields, so a call depends only on its
 * arguments.
 */
package fenroNix.Utils;

/**
 * Every conversion method is an instance method, so callers need an instance. With no fields, one
 * instance can be shared and reused, and calls leave nothing behind for later calls.
 */
public class UnitConversion {
    /**
     * The order of these constants is the integer code that getValue returns and forValue accepts.
     * Inserting or reordering constants changes the number of every unit after that point. Stored
     * or transmitted codes would then decode to a different unit.
     */
    public enum Volume{
        USLiquidGallon,
        USLiquidQuart,
        USLiquidPint,
        USLegalCup,
        USFluidOunce,
        UStableSpoon,
        USTeaSpoon,
        Cubicmetre,
        Litre,
        MilliLitre,
        ImperialGallon,
        ImperialQuart,
        ImperialPint,
        ImperialCup,
        ImperialFluidOunce,
        ImperialTableSpoon,
        ImperialTeaSpoon,
        CubicFoot,
        /**
         * CubicInch is the nineteenth constant, so valid Volume codes run from 0 to 18.
         */
        CubicInch;

        /**
         * Returns the zero-based declaration position. USLiquidGallon gives 0, Litre gives 8 and
         * CubicInch gives 18.
         */
        public int getValue(){
            return this.ordinal();
        }

        /**
         * Indexes the array returned by values(), which is a fresh copy on every call. A negative
         * code or a code of 19 or more throws ArrayIndexOutOfBoundsException and gets no fallback
         * unit. Example: forValue(8) returns Litre and forValue(10) returns ImperialGallon.
         */
        public static Volume forValue(int value) {
            return Volume.values()[value];
        }
    }

    /**
     * Unkown is declared first, so it takes code 0 and every real unit moves up by one: Bale is 1,
     * Quintal is 2 and MicroGram is 13.
     */
    public enum Mass{
        /**
         * No private method exists for Unkown, and no target switch has a case for it. As a source
         * it reaches the default branch of ConvertUnit. As a target it reaches the default branch
         * of the source method. Either way the value comes back unchanged.
         */
        Unkown,

        Bale,
        Quintal,
        TroyOunce,
        Grams,
        KiloGrams,
        ImperialTon,
        USTon,
        Tonne,
        Pounds,
        Ounce,
        Stone,
        MilliGram,
        /**
         * MicroGram is the fourteenth constant, so valid Mass codes run from 0 to 13.
         */
        MicroGram;
        public int getValue(){
            return this.ordinal();
        }

        /**
         * forValue(0) returns Unkown rather than throwing, so a code of zero decodes to a unit
         * that converts nothing. Codes outside 0 to 13 throw ArrayIndexOutOfBoundsException.
         */
        public static Mass forValue(int value) {
            return Mass.values()[value];
        }
    }

    /**
     * Eleven units with codes 0 to 10. Meters is 0 and NauticalMile is 10, and the codes follow
     * declaration order, not size.
     */
    public enum Length{
        Meters,
        Centimeters,
        Foot,
        Inches,
        Kilometer,
        Millimetre,
        Micrometer,
        Nanometer,
        Mile,
        Yard,
        NauticalMile;
        public int getValue(){
            return this.ordinal();
        }

        /**
         * Accepts codes 0 to 10. forValue(8) returns Mile, and any other index throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Length forValue(int value) {
            return Length.values()[value];
        }
    }

    /**
     * Five units with codes 0 to 4, OneMillionBTU being 0. Reordering them changes what stored
     * codes mean.
     */
    public enum Energy{
        OneMillionBTU,
        Erg,
        Joule,
        Kilocalorie,
        Kilowatthour;
        public int getValue(){
            return this.ordinal();
        }

        /**
         * Accepts codes 0 to 4 and throws ArrayIndexOutOfBoundsException outside that range.
         */
        public static Energy forValue(int value) {
            return Energy.values()[value];
        }
    }

    /**
     * Eight units with codes 0 to 7. SquareKilometre is 0 and Acre is 7.
     */
    public enum Area{
        SquareKilometre,
        SquareMetre,
        SquareMile,
        SquareYard,
        SquareFoot,
        SquareInch,
        Hectare,
        Acre;

        public int getValue(){
            return this.ordinal();
        }

        /**
         * Accepts codes 0 to 7. forValue(6) returns Hectare.
         */
        public static Area forValue(int value) {
            return Area.values()[value];
        }
    }

    /**
     * Five units with codes 0 to 4. Atmosphere is 0 and Torr is 4.
     */
    public enum Pressure{
        Atmosphere,
        Bar,
        Pascal,
        PoundForcePerSquareInch,
        Torr;
        public int getValue(){
            return this.ordinal();
        }

        /**
         * Accepts codes 0 to 4 and throws ArrayIndexOutOfBoundsException outside that range.
         */
        public static Pressure forValue(int value) {
            return Pressure.values()[value];
        }
    }
    
    /**
     * The switch picks the source method, and that method picks the factor for the target, so the
     * result costs exactly one multiplication. A null fromunit makes the enum switch throw
     * NullPointerException. A null tounit does the same inside the source method. Example:
     * ConvertUnit(ImperialPint, ImperialCup, 3) goes to ConvertImperialPint and returns 3 × 2 = 6.
     */
    public final double ConvertUnit(Volume fromunit,Volume tounit,double value){
        switch(fromunit){
            case USLiquidGallon:return ConvertUSLiquidGallon(tounit,value);        
            case USLiquidQuart:return ConvertUSLiquidQuart(tounit, value);                        
            case USLiquidPint:return ConvertUSLiquidPint(tounit, value);                        
            case USLegalCup:return ConvertUSLegalCup(tounit, value);                        
            case USFluidOunce:return ConvertUSFluidOunce(tounit, value);                        
            case UStableSpoon:return ConvertUStableSpoon(tounit, value);                        
            case USTeaSpoon:return ConvertUSTeaSpoon(tounit, value);                        
            case Cubicmetre:return ConvertCubicmetre(tounit, value);                        
            case Litre:return ConvertLitre(tounit, value);                        
            case MilliLitre:return ConvertMilliLitre(tounit, value);                        
            case ImperialGallon:return ConvertImperialGallon(tounit, value);                        
            case ImperialQuart:return ConvertImperialQuart(tounit, value);                        
            case ImperialPint:return ConvertImperialPint(tounit, value);                        
            case ImperialCup:return ConvertImperialCup(tounit, value);                        
            case ImperialFluidOunce:return ConvertImperialFluidOunce(tounit, value);                        
            case ImperialTableSpoon:return ConvertImperialTableSpoon(tounit, value);                        
            case ImperialTeaSpoon:return ConvertImperialTeaSpoon(tounit, value);                        
            case CubicFoot:return ConvertCubicFoot(tounit, value);                        
            case CubicInch:return ConvertCubicInch(tounit, value);                        
            // Every current Volume constant has its own case, so this branch only catches a
            // constant that has no case. Such a constant would return the input untouched instead
            // of failing.
            default:return value;
        }        
    }
      
    /**
     * The case order here does not follow the enum order; that has no effect, since a switch
     * matches by constant. Unkown is the only Mass constant with no case, so it is the one that
     * reaches the default.
     */
    public final double ConvertUnit(Mass fromunit,Mass tounit,double value){
        switch(fromunit){
                case Bale :return ConvertBale(tounit,value);
                case TroyOunce :return ConvertTroyOunce(tounit,value);
                case Quintal :return ConvertQuintal(tounit,value);
                case Grams :return ConvertGrams(tounit,value);
                case KiloGrams :return ConvertKiloGrams(tounit,value);
                case ImperialTon :return ConvertImperialTon(tounit,value);
                case USTon :return ConvertUSTon(tounit,value);
                case Tonne :return ConvertTonne(tounit,value);
                case Pounds :return ConvertPounds(tounit,value);
                case Ounce:return ConvertOunce(tounit,value);
                case MicroGram:return ConvertMicroGram(tounit,value);
                case MilliGram:return ConvertMilliGram(tounit,value);
                case Stone :return ConvertStone(tounit,value);
                // Reached for Unkown. The input comes back as it was, with no unit change applied.
                default:return value;
        }          
    }
    
    /**
     * Each of the eleven Length constants has a case, so the default only catches a constant
     * without one. Null fromunit throws NullPointerException from the switch.
     */
    public final double ConvertUnit(Length fromunit,Length tounit,double value){
        switch(fromunit){
            case Meters:return ConvertMeters(tounit, value);
            case Centimeters :return ConvertCentimeters(tounit, value);
            case Foot:return ConvertFoot(tounit, value);
            case Inches:return ConvertInches(tounit, value);
            case Kilometer:return ConvertKilometer(tounit, value);
            case Micrometer:return ConvertMicrometer(tounit, value);
            case Mile:return ConvertMile(tounit, value);
            case Millimetre :return ConvertMillimetre(tounit, value);
            case Nanometer :return ConvertNanometer(tounit, value);
            case NauticalMile:return ConvertNauticalMile(tounit, value);
            case Yard:return ConvertYard(tounit, value);
            // Returns the value unchanged when no case matches.
            default:return value;
        }        
    }
    
    /**
     * Dispatches to one of five energy methods. The target side in each of them covers only the
     * other four units.
     */
    public final  double ConvertUnit(Energy fromunit,Energy tounit,double value){
        switch(fromunit){
            case OneMillionBTU:return ConvertOneMillionBTU(tounit, value);
            case Erg:return ConvertErg(tounit, value);
            case Joule:return ConvertJoule(tounit, value);
            case Kilocalorie:return ConvertKilocalorie(tounit, value);
            case Kilowatthour:return ConvertKilowatthour(tounit, value);
            default:return value;
        }       
    }
    
    /**
     * Dispatches to one of eight area methods. Null fromunit throws NullPointerException before
     * any multiplication.
     */
    public final double ConvertUnit(Area fromunit,Area tounit,double value){
        switch(fromunit){            
            case SquareKilometre :return ConvertSquareKilometre(tounit, value);
            case SquareMetre:return ConvertSquareMetre(tounit, value);
            case SquareMile:return ConvertSquareMile(tounit, value);
            case SquareYard :return ConvertSquareYard(tounit, value);
            case SquareFoot:return ConvertSquareFoot(tounit, value);
            case SquareInch:return ConvertSquareInch(tounit, value);
            case Hectare:return ConvertHectare(tounit, value);
            case Acre:return ConvertAcre(tounit, value);
            default:return value;
        }        
    }
    
    /**
     * Dispatches to one of five pressure methods. Each of them has four target cases.
     */
    public final double ConvertUnit(Pressure fromunit,Pressure tounit,double value){
        switch(fromunit){
            case Atmosphere:return ConvertAtmosphere(tounit, value);
            case Bar:return ConvertBar(tounit, value);
            case Pascal:return ConvertPascal(tounit, value);
            case PoundForcePerSquareInch:return ConvertPoundForcePerSquareInch(tounit, value);
            case Torr:return ConvertTorr(tounit, value);
            // Only a Pressure constant with no case ends up here, and its value passes through
            // unchanged.
            default:return value;
                        
        }        
    }    
       
    // Each ConvertX multiplies by the factor from X to the target unit; an unlisted target returns the value unchanged.
    private double ConvertUSLiquidGallon(Volume tounit,double value){
        // No case names USLiquidGallon itself, so converting gallons to gallons falls to the
        // default and returns the input. Example: 2 gallons to CubicInch gives 2 × 231 = 462, and
        // to USLiquidQuart gives 8.
        switch(tounit){
            case USLiquidQuart: return value*4;
            case USLiquidPint:  return value*8D;    
            // The legal cup is treated as 240 mL here, which ConvertUSLegalCup also uses. So this
            // factor is the millilitre factor 3785.41 divided by 240, which is 15.7725.
            case USLegalCup:    return value*15.7725D;    
            case USFluidOunce:  return value*128;
            case UStableSpoon:  return value*256;
            case USTeaSpoon:    return value*768;
            // Equals the Litre factor divided by 1000, since ConvertCubicmetre uses 1000 litres
            // per cubic metre.
            case Cubicmetre:    return value*0.00378541;
            case Litre:         return value*3.78541;
            case MilliLitre:    return value*3785.41;
            case ImperialGallon:return value*0.832674;
            case ImperialQuart: return value*3.3307;
            case ImperialPint:  return value*6.66139;
            case ImperialCup:   return value*13.3228;
            case ImperialFluidOunce:   return value*133.228;
            case ImperialTableSpoon:   return value*213.165;
            case ImperialTeaSpoon:     return value*639.494;
            case CubicFoot:            return value*0.133681;
            // An integer factor such as 231 is widened to double before the multiplication,
            // because value is a double. No integer arithmetic or truncation happens.
            case CubicInch:            return value*231;
                  
            // Reached for the USLiquidGallon target, that is for a same-unit conversion.
            default:return value;                   
        }                    
    }
    
    /**
     * Each factor is the gallon factor divided by 4. Example: 231 ÷ 4 = 57.75 cubic inches and
     * 3785.41 ÷ 4 ≈ 946.353 mL. So 3 quarts to CubicInch gives 173.25.
     */
    private double ConvertUSLiquidQuart(Volume tounit,double value){
        switch(tounit){
            case USLiquidGallon: return value*0.25;
            case USLiquidPint: return value*2D;
            // This is 946.353 mL divided by the 240 mL legal cup, about 3.94314.
            case USLegalCup:  return value*3.94314D;
            case USFluidOunce: return value*32D;
            case UStableSpoon: return value*64D;
            case USTeaSpoon: return value*192D;
            case Cubicmetre: return value*0.000946353;
            case Litre: return value*0.946353;
            case MilliLitre: return value*946.353;
            case ImperialGallon: return value*0.208169;
            case ImperialQuart: return value*0.832674;
            case ImperialPint: return value*1.66535;
            case ImperialCup: return value*3.3307;
            case ImperialFluidOunce: return value*33.307;
            case ImperialTableSpoon: return value*53.2911;
            case ImperialTeaSpoon: return value*159.873;
            case CubicFoot: return value*0.0334201;
            case CubicInch: return value*57.75;
                    
            default:return value;
        }                    
    }
    
    /**
     * Each factor is half the quart factor: 57.75 ÷ 2 = 28.875 cubic inches and 2 × 0.416337 ≈
     * 0.832674 imperial pints. Example: 4 pints to USFluidOunce gives 64.
     */
    private double ConvertUSLiquidPint(Volume tounit,double value){
        switch(tounit){
            case USLiquidGallon: return value*0.125;
            case USLiquidQuart: return value*0.5;
            // Half of the quart figure 3.94314, rounded to 1.97157 cups.
            case USLegalCup: return value*1.97157;
            case USFluidOunce: return value*16D;
            case UStableSpoon: return value*32D;
            case USTeaSpoon:  return value*96D;
            case Cubicmetre: return value*0.000473176;
            case Litre: return value*0.473176;
            case MilliLitre: return value*473.176;
            case ImperialGallon : return value*0.104084;
            case ImperialQuart : return value*0.416337;
            case ImperialPint : return value*0.832674;
            case ImperialCup : return value*1.66535;
            case ImperialFluidOunce : return value*16.6535;
            case ImperialTableSpoon : return value*26.6456;
            case ImperialTeaSpoon : return value*79.9367;
            case CubicFoot : return value*0.0167101;
            case CubicInch : return value*28.875;
                    
            default:return value;                   
        }                 
    }
    
    /**
     * The metric targets are exact because the cup is 240 mL: Litre 0.24, MilliLitre 240,
     * Cubicmetre 0.00024. The other factors are rounded reciprocals or quotients. For example
     * 0.0634013 ≈ 1 ÷ 15.7725, from the gallon-to-cup factor.
     */
    private double ConvertUSLegalCup(Volume tounit,double value){
        switch(tounit){
            case USLiquidGallon: return value*0.0634013;
            case USLiquidQuart: return value*0.253605;
            case USLiquidPint: return value*0.50721;
            case USFluidOunce: return value*8.11537;
            case UStableSpoon: return value*16.2307;
            case USTeaSpoon:  return value*48.6922;
            // 240 mL is 240 × 10⁻⁶ m³, which is 0.00024.
            case Cubicmetre: return value*0.00024;
            case Litre: return value*0.24D;
            case MilliLitre: return value*240D;
            case ImperialGallon: return value*0.0527926;
            case ImperialQuart : return value*0.21117;
            case ImperialPint: return value*0.422341;
            case ImperialCup: return value*0.844682;
            case ImperialFluidOunce: return value*8.44682;
            case ImperialTableSpoon: return value*13.5149;
            case ImperialTeaSpoon: return value*40.5447;
            case CubicFoot: return value*0.00847552;
            case CubicInch: return value*14.6457;
            default:return value;
        }   
    }
    
    /**
     * A gallon holds 128 fluid ounces, and 1 ÷ 128 = 0.0078125 is exact in binary. A fluid ounce
     * to tablespoons and teaspoons uses the exact 2 and 6. Example: 8 fl oz to UStableSpoon gives
     * 16.
     */
    private double ConvertUSFluidOunce(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.0078125;
                case USLiquidQuart:return value*0.03125;
                case USLiquidPint:return value*0.0625;
                case USLegalCup:return value*0.123223;
                case UStableSpoon:return value*2;
                case USTeaSpoon:return value*6;
                // Written in exponent form; 2.9574e-05 means 0.000029574 m³.
                case Cubicmetre:return value*2.9574e-05;
                case Litre:return value*0.0295735;
                case MilliLitre:return value*29.5735;
                case ImperialGallon:return value*0.00650527;
                case ImperialQuart:return value*0.0260211;
                case ImperialPint:return value*0.0520421;
                case ImperialCup:return value*0.104084;
                case ImperialFluidOunce:return value*1.04084;
                case ImperialTableSpoon:return value*1.66535;
                case ImperialTeaSpoon:return value*4.99604;
                case CubicFoot:return value*0.00104438;
                case CubicInch:return value*1.80469;
            default:return value;
        }
    }
    
    /**
     * Exact binary fractions link the tablespoon to the larger US units: 1/256 of a gallon, 1/64
     * of a quart and 1/32 of a pint. Example: 10 tbsp to USTeaSpoon gives 30, and 64 tbsp to
     * USLiquidQuart gives 1.
     */
    private double ConvertUStableSpoon(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.00390625;
                case USLiquidQuart:return value*0.015625;
                case USLiquidPint:return value*0.03125;
                case USLegalCup:return value*0.0616115;
                case USTeaSpoon:return value*3;
                case USFluidOunce:return value*0.5;
                case CubicFoot:return value*0.00052219;
                case Cubicmetre:return value*1.4787e-05;
                case Litre:return value*0.0147868;
                case MilliLitre:return value*14.7868;
                case CubicInch:return value*0.902344;
                case ImperialGallon:return value*0.00325263;
                case ImperialQuart:return value*0.0130105;
                case ImperialPint:return value*0.0260211;
                case ImperialCup:return value*0.0520421;
                case ImperialFluidOunce:return value*0.520421;
                case ImperialTableSpoon:return value*0.832674;
                case ImperialTeaSpoon:return value*2.49802;
            default:return value;
        }
    }
    
    /**
     * Factors such as 0.166667 and 0.333333 are the reciprocals of 6 and 3 cut to six digits. So 6
     * teaspoons to USFluidOunce gives 6 × 0.166667 = 1.000002, not exactly 1. Code that compares
     * results for equality has to allow for this.
     */
    private double ConvertUSTeaSpoon(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.00130208;
                case USLiquidQuart:return value*0.00520833;
                case USLiquidPint:return value*0.0104167;
                case USLegalCup:return value*0.0205372;
                case USFluidOunce:return value*0.166667;
                case UStableSpoon:return value*0.333333;
                case Cubicmetre:return value*4.9289e-06;
                case Litre:return value*0.00492892;
                case MilliLitre:return value*4.92892;
                case ImperialGallon:return value*0.00108421;
                case ImperialQuart:return value*0.00433684;
                case ImperialPint:return value*0.00867369;
                case ImperialCup:return value*0.0173474;
                case ImperialFluidOunce:return value*0.173474;
                case ImperialTableSpoon:return value*0.277558;
                case ImperialTeaSpoon:return value*0.832674;
                case CubicFoot:return value*0.000174063;
                case CubicInch:return value*0.300781;
            default:return value;
        }
    }

    /**
     * Example: 2.5 m³ to Litre gives 2500 and to MilliLitre gives 2,500,000. Very large inputs can
     * grow past Double.MAX_VALUE and become Infinity after the multiplication, since nothing
     * checks the range.
     */
    private double ConvertCubicmetre(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*264.172;
                case USLiquidQuart:return value*1056.69;
                case USLiquidPint:return value*2113.38;
                case USLegalCup:return value*4166.67;
                case USFluidOunce:return value*33814.0;
                case UStableSpoon:return value*67628.0;
                case USTeaSpoon:return value*202884.0;
                // Exact metric factors; a cubic metre holds 1000 litres and one million
                // millilitres.
                case Litre:return value*1000;
                case MilliLitre:return value*1000000;
                case ImperialGallon:return value*219.969;
                case ImperialQuart:return value*879.877;
                case ImperialPint:return value*1759.75;
                case ImperialCup:return value*3519.51;
                case ImperialFluidOunce:return value*35195.1;
                case ImperialTableSpoon:return value*56312.1;
                case ImperialTeaSpoon:return value*168936.0;
                case CubicFoot:return value*35.3147;
                case CubicInch:return value*61023.7;
            default:return value;
        }
    }
    
    /**
     * The factors are rounded, so a round trip through a second unit does not give back the input
     * exactly. Example: 1 litre to USLiquidGallon gives 0.264172, and converting that back with
     * ConvertUSLiquidGallon gives 0.264172 × 3.78541 ≈ 0.9999993.
     */
    private double ConvertLitre(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.264172;
                case USLiquidQuart:return value*1.05669;
                case USLiquidPint:return value*2.11338;
                case USLegalCup:return value*4.16667;
                case USFluidOunce:return value*33.814;
                case UStableSpoon:return value*67.628;
                case USTeaSpoon:return value*202.884;
                case Cubicmetre:return value*0.001;
                case MilliLitre:return value*1000;
                case ImperialGallon:return value*0.219969;
                case ImperialQuart:return value*0.879877;
                case ImperialPint:return value*1.75975;
                case ImperialCup:return value*3.51951;
                case ImperialFluidOunce:return value*35.1951;
                case ImperialTableSpoon:return value*56.3121;
                case ImperialTeaSpoon:return value*168.936;
                case CubicFoot:return value*0.0353147;
                case CubicInch:return value*61.0237;
            default:return value;
        }
    }
    
    /**
     * Every factor is the matching litre factor divided by 1000, since a millilitre is a
     * thousandth of a litre. Example: 500 mL to USFluidOunce gives 500 × 0.033814 = 16.907.
     */
    private double ConvertMilliLitre(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.000264172;
                case USLiquidQuart:return value*0.00105669;
                case USLiquidPint:return value*0.00211338;
                case USLegalCup:return value*0.00416667;
                case USFluidOunce:return value*0.033814;
                case UStableSpoon:return value*0.067628;
                case USTeaSpoon:return value*0.202884;
                case Cubicmetre:return value*0.000001;
                case Litre:return value*0.001;
                case ImperialGallon:return value*0.000219969;
                case ImperialQuart:return value*0.000879877;
                case ImperialPint:return value*0.00175975;
                case ImperialCup:return value*0.00351951;
                case ImperialFluidOunce:return value*0.0351951;
                case ImperialTableSpoon:return value*0.0563121;
                case ImperialTeaSpoon:return value*0.168936;
                // 3.5315e-05 cubic feet per millilitre, the Litre factor 0.0353147 scaled down by
                // 1000 and rounded.
                case CubicFoot:return value*3.5315e-05;
                case CubicInch:return value*0.0610237;
            default:return value;
        }
    }
    
    /**
     * The imperial sub-units are exact multiples of the gallon: 4 quarts, 8 pints, 16 cups, 160
     * fluid ounces, 256 tablespoons and 768 teaspoons. Only the US, metric and cubic targets carry
     * rounded decimals.
     */
    private double ConvertImperialGallon(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*1.20095;
                case USLiquidQuart:return value*4.8038;
                case USLiquidPint:return value*9.6076;
                case USLegalCup:return value*18.942;
                case USFluidOunce:return value*153.722;
                case UStableSpoon:return value*307.443;
                case USTeaSpoon:return value*922.33;
                case Cubicmetre:return value*0.00454609;
                // 4.54609 litres is the standard definition of the imperial gallon. The Cubicmetre
                // and MilliLitre factors are the same number shifted by powers of ten.
                case Litre:return value*4.54609;
                case MilliLitre:return value*4546.09;
                case ImperialQuart:return value*4;
                case ImperialPint:return value*8;
                case ImperialCup:return value*16;
                case ImperialFluidOunce:return value*160;
                case ImperialTableSpoon:return value*256;
                case ImperialTeaSpoon:return value*768;
                case CubicFoot:return value*0.160544;
                case CubicInch:return value*277.419;
            default:return value;
        }
    }
    
    /**
     * Each factor is a quarter of the imperial gallon factor. Example: 160 ÷ 4 = 40 fluid ounces
     * and 4.54609 ÷ 4 ≈ 1.13652 litres. So 2 quarts to ImperialPint gives 4.
     */
    private double ConvertImperialQuart(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.300237;
                case USLiquidQuart:return value*1.20095;
                case USLiquidPint:return value*2.4019;
                case USLegalCup:return value*4.73551;
                case USFluidOunce:return value*38.4304;
                case UStableSpoon:return value*76.8608;
                case USTeaSpoon:return value*230.582;
                case Cubicmetre:return value*0.00113652;
                case Litre:return value*1.13652;
                case MilliLitre:return value*1136.52;
                case ImperialGallon:return value*0.25;
                case ImperialPint:return value*2;
                case ImperialCup:return value*4;
                case ImperialFluidOunce:return value*40;
                case ImperialTableSpoon:return value*64;
                case ImperialTeaSpoon:return value*192;
                case CubicFoot:return value*0.0401359;
                case CubicInch:return value*69.3549;
            default:return value;
        }
    }
    
    /**
     * Each factor is half the quart factor, so a pint is 20 imperial fluid ounces. Example: 3
     * pints to ImperialCup gives 6, and to ImperialFluidOunce gives 60.
     */
    private double ConvertImperialPint(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.150119;
                case USLiquidQuart:return value*0.600475;
                case USLiquidPint:return value*1.20095;
                case USLegalCup:return value*2.36776;
                case USFluidOunce:return value*19.2152;
                case UStableSpoon:return value*38.4304;
                case USTeaSpoon:return value*115.291;
                case Cubicmetre:return value*0.000568261;
                case Litre:return value*0.568261;
                case MilliLitre:return value*568.261;
                case ImperialGallon:return value*0.125;
                case ImperialQuart:return value*0.5;
                case ImperialCup:return value*2;
                case ImperialFluidOunce:return value*20;
                case ImperialTableSpoon:return value*32;
                case ImperialTeaSpoon:return value*96;
                case CubicFoot:return value*0.020068;
                case CubicInch:return value*34.6774;
            default:return value;
        }
    }
    
    /**
     * An imperial cup is half a pint, so it is 10 fluid ounces, 16 tablespoons and 48 teaspoons.
     * Example: 1.5 cups to ImperialTeaSpoon gives 72.
     */
    private double ConvertImperialCup(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.0750594;
                case USLiquidQuart:return value*0.300237;
                case USLiquidPint:return value*0.600475;
                case USLegalCup:return value*1.18388;
                case USFluidOunce:return value*9.6076;
                case UStableSpoon:return value*19.2152;
                case USTeaSpoon:return value*57.6456;
                case Cubicmetre:return value*0.000284131;
                case Litre:return value*0.284131;
                case MilliLitre:return value*284.131;
                case ImperialGallon:return value*0.0625;
                case ImperialQuart:return value*0.25;
                case ImperialPint:return value*0.5;
                case ImperialFluidOunce:return value*10;
                case ImperialTableSpoon:return value*16;
                case ImperialTeaSpoon:return value*48;
                case CubicFoot:return value*0.010034;
                case CubicInch:return value*17.3387;
            default:return value;
        }
    }
    
    /**
     * These factors follow from 160 fluid ounces per gallon and 1.6 tablespoons per fluid ounce.
     * Example: 5 fl oz to ImperialTableSpoon gives 5 × 1.6 = 8, and to ImperialCup gives 0.5.
     */
    private double ConvertImperialFluidOunce(Volume tounit,double value){    
        switch(tounit){
                case USLiquidGallon:return value*0.00750594;
                case USLiquidQuart:return value*0.0300237;
                case USLiquidPint:return value*0.0600475;
                case USLegalCup:return value*0.118388;
                case USFluidOunce:return value*0.96076;
                case UStableSpoon:return value*1.92152;
                case USTeaSpoon:return value*5.76456;
                case Cubicmetre:return value*2.8413e-05;
                case Litre:return value*0.0284131;
                case MilliLitre:return value*28.4131;
                case ImperialGallon:return value*0.00625;
                case ImperialQuart:return value*0.025;
                case ImperialPint:return value*0.05;
                case ImperialCup:return value*0.1;
                case ImperialTableSpoon:return value*1.6;
                case ImperialTeaSpoon:return value*4.8;
                case CubicFoot:return value*0.0010034;
                case CubicInch:return value*1.73387;
            default:return value;
        }
    }
 
    /**
     * An imperial tablespoon is 0.625 fluid ounce and 3 teaspoons here. The exact binary fractions
     * 1/256, 1/64, 1/32 and 1/16 give gallons, quarts, pints and cups. Example: 32 tbsp to
     * ImperialPint gives 1.
     */
    private double ConvertImperialTableSpoon(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.00469121;
                case USLiquidQuart:return value*0.0187649;
                case USLiquidPint:return value*0.0375297;
                case USLegalCup:return value*0.0739924;
                case USFluidOunce:return value*0.600475;
                case UStableSpoon:return value*1.20095;
                case USTeaSpoon:return value*3.60285;
                case Cubicmetre:return value*1.7758e-05;
                case Litre:return value*0.0177582;
                case MilliLitre:return value*17.7582;
                case ImperialGallon:return value*0.00390625;
                case ImperialQuart:return value*0.015625;
                case ImperialPint:return value*0.03125;
                case ImperialCup:return value*0.0625;
                case ImperialFluidOunce:return value*0.625;
                case ImperialTeaSpoon:return value*3;
                case CubicFoot:return value*0.000627124;
                case CubicInch:return value*1.08367;
            default:return value;
        }
    }
        
    /**
     * The imperial-side factors are six-digit reciprocals, 1 ÷ 768 ≈ 0.00130208 and 1 ÷ 3 ≈
     * 0.333333. So 3 teaspoons to ImperialTableSpoon gives 0.999999 rather than 1.
     */
    private double ConvertImperialTeaSpoon(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.00156374;
                case USLiquidQuart:return value*0.00625495;
                case USLiquidPint:return value*0.0125099;
                case USLegalCup:return value*0.0246641;
                case USFluidOunce:return value*0.200158;
                case UStableSpoon:return value*0.400317;
                case USTeaSpoon:return value*1.20095;
                case Cubicmetre:return value*5.9194e-06;
                case Litre:return value*0.00591939;
                case MilliLitre:return value*5.91939;
                case ImperialGallon:return value*0.00130208;
                case ImperialQuart:return value*0.00520834;
                case ImperialPint:return value*0.0104167;
                case ImperialCup:return value*0.0208333;
                case ImperialFluidOunce:return value*0.208333;
                case ImperialTableSpoon:return value*0.333333;
                case CubicFoot:return value*0.000209041;
                case CubicInch:return value*0.361223;
            default:return value;
        }
    }
    
    /**
     * A cubic foot is 12³ = 1728 cubic inches, an exact integer factor. Example: 2 ft³ to
     * CubicInch gives 3456, and to Litre gives 56.6336.
     */
    private double ConvertCubicFoot(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*7.48052;
                case USLiquidQuart:return value*29.9221;
                case USLiquidPint:return value*59.8442;
                case USLegalCup:return value*117.987;
                case USFluidOunce:return value*957.506;
                case UStableSpoon:return value*1915.01;
                case USTeaSpoon:return value*5745.04;
                case Cubicmetre:return value*0.0283168;
                case Litre:return value*28.3168;
                case MilliLitre:return value*28316.8;
                case ImperialGallon:return value*6.22884;
                case ImperialQuart:return value*24.9153;
                case ImperialPint:return value*49.8307;
                case ImperialCup:return value*99.6614;
                case ImperialFluidOunce:return value*996.614;
                case ImperialTableSpoon:return value*1594.58;
                case ImperialTeaSpoon:return value*4783.74;
                case CubicInch:return value*1728;
            default:return value;
        }
    }
    
    /**
     * The cubic-foot factor 0.000578704 is 1 ÷ 1728, and the gallon factor 0.004329 is 1 ÷ 231,
     * both rounded. Example: 1728 in³ to CubicFoot gives about 1.0000005.
     */
    private double ConvertCubicInch(Volume tounit,double value){
        switch(tounit){
                case USLiquidGallon:return value*0.004329;
                case USLiquidQuart:return value*0.017316;
                case USLiquidPint:return value*0.034632;
                case USLegalCup:return value*0.0682794;
                case USFluidOunce:return value*0.554113;
                case UStableSpoon:return value*1.10823;
                case USTeaSpoon:return value*3.32468;
                case Cubicmetre:return value*1.6387e-05;
                case Litre:return value*0.0163871;
                case MilliLitre:return value*16.3871;
                case ImperialGallon:return value*0.00360465;
                case ImperialQuart:return value*0.0144186;
                case ImperialPint:return value*0.0288372;
                case ImperialCup:return value*0.0576744;
                case ImperialFluidOunce:return value*0.576744;
                case ImperialTableSpoon:return value*0.92279;
                case ImperialTeaSpoon:return value*2.76837;
                case CubicFoot:return value*0.000578704;
            default:return value;
        }
    }
    
    /**
     * The factors follow from a bale of 480 pounds. Ounce is 480 × 16 = 7680 and USTon is 480 ÷
     * 2000 = 0.24. ImperialTon is 480 ÷ 2240 ≈ 0.2142857 and Stone is 480 ÷ 14 ≈ 34.2857.
     * KiloGrams uses 480 × 0.45359237 = 217.7243376.
     */
    private double ConvertBale(Mass tounit,double value){
        switch(tounit){            
                case Quintal:return value*2.177243376;
                // 7000 troy ounces is 480 pounds times about 14.5833 troy ounces per pound, the
                // factor ConvertPounds uses.
                case TroyOunce:return value*7000;
                case Grams:return value*217724.3375999186;
                case KiloGrams:return value*217.7243376;
                case ImperialTon:return value*0.21428571428571427;
                case USTon:return value*0.24;
                case Tonne:return value*0.2177243376;
                case Pounds:return value*480;
                case Ounce:return value*7680;
                // Exponent form: 2.177243375999186E11 micrograms is the gram factor times one
                // million. The milligram factor below is the gram factor times one thousand.
                case MicroGram:return value*2.177243375999186E11;
                case MilliGram:return value*2.177243375999186E08;
                case Stone:return value*34.2857142856751;
            default:return value;
        }
    }
    
    /**
     * A quintal is 100 kilograms here, so the metric factors are exact powers of ten. The Bale
     * factor 0.4592963795518283 is 100 ÷ 217.7243376. Example: 3 quintals to KiloGrams gives 300.
     */
    private double ConvertQuintal(Mass tounit,double value){
        switch(tounit){
            case TroyOunce:return value*3215.07;
            case Grams:return value*100000;
            case KiloGrams:return value*100;
            case ImperialTon:return value*0.0984207;
            case USTon:return value*0.110231;
            case Tonne:return value*0.1;
            case Pounds:return value*220.462;
            case Ounce:return value*3527.4;
            case Bale:return value*0.4592963795518283;
            // The D suffix makes 100000000000 a double literal. As a plain integer literal it
            // would be larger than the int range and fail to compile.
            case MicroGram:return value*100000000000D;
            case MilliGram:return value*100000000D;
            case Stone:return value*15.7473;
            default:return value;
        }
    }
        
    /**
     * The factors come from 31.1035 grams per troy ounce. Example: 10 troy ounces to Grams gives
     * 311.035. The Bale factor 0.00014285714285714287 is 1 ÷ 7000, matching the 7000 in
     * ConvertBale.
     */
    private double ConvertTroyOunce(Mass tounit,double value){
        switch(tounit){
            case Quintal:return value*0.000311035;
            case Grams:return value*31.1035;
            case KiloGrams:return value*0.0311035;
            case ImperialTon:return value*0.000030612;
            case USTon:return value*0.000034286;
            case Tonne:return value*0.000031103;
            case Pounds:return value*0.0685714;
            case Ounce:return value*1.09714;
            case Bale:return value*0.00014285714285714287;
            case MicroGram:return value*31100000D;
            case MilliGram:return value*31103.5D;
            case Stone:return value*0.00489796;
            default:return value;
        }        
    }        
          
    /**
     * Metric targets are exact powers of ten. The others are one-gram values rounded to about six
     * digits. Example: 500 g to Pounds gives 500 × 0.00220462 = 1.10231.
     */
    private double ConvertGrams(Mass tounit,double value){
        switch(tounit){
            case KiloGrams:return value*0.001;
            case ImperialTon:return value*9.84207e-07;
            case USTon:return value*1.10231e-06;
            case Tonne:return value*1.0e-6;
            case Pounds:return value*0.00220462;
            case Ounce:return value*0.035273;
            case Quintal:return value*0.00001;
            case Bale:return value*4.59296379552e-06;
            case TroyOunce:return value*0.0321507;
            case MicroGram:return value*1.0e6;
            case MilliGram:return value*1.0e3;
            case Stone:return value*0.000157473;
            default:return value;
        }        
    }
        
    /**
     * Example: 2 kg to Pounds gives 4.40924 and to Stone gives 0.314946. The Bale factor is the
     * Quintal-to-Bale factor divided by 100, because a quintal is 100 kilograms here.
     */
    private double ConvertKiloGrams(Mass tounit,double value){
        switch(tounit){
            case ImperialTon:return value*9.8421e-04;
            case USTon:return value*1.1023e-03;
            case Tonne:return value*0.001;
            case Pounds:return value*2.20462;
            case Ounce:return value*35.27337;
            case Quintal:return value*0.01;
            case Bale:return value*0.004592963795518283;
            case TroyOunce:return value*32.1507;
            case Grams:return value*1.0e3;
            case MicroGram:return value*1.0e9;
            case MilliGram:return value*1.0e6;
            case Stone:return value*0.157473;
            default:return value;
        }        
    }
    
    /**
     * A tonne is 1000 kilograms and 10 quintals here. The other factors are the kilogram ones
     * times 1000, for example 2.20462 × 1000 = 2204.62 pounds. The Bale factor is 1000 ÷
     * 217.7243376 ≈ 4.59296.
     */
    private double ConvertTonne(Mass tounit,double value){
        switch(tounit){
            case ImperialTon:return value*0.984207;
            case USTon:return value*1.10231;
            case KiloGrams:return value*1.0e3;
            case Pounds:return value*2204.62;
            case Ounce:return value*35274;
            case Quintal:return value*10;
            case Bale:return value*4.5929637955182825;
            case TroyOunce:return value*32150.7;
            case Grams:return value*1.0e6;
            case MicroGram:return value*1.0e12;
            case MilliGram:return value*1.0e9;
            case Stone:return value*157.473;
            default:return value;
        }        
    }
        
    /**
     * The pound is 0.453592 kg here, with 16 ounces, 2000 per US ton and 14 per stone. So USTon is
     * 1 ÷ 2000 = 0.0005, Stone is 1 ÷ 14 ≈ 0.0714286 and Bale is 1 ÷ 480. Example: 28 lb to Stone
     * gives 2.0000008.
     */
    private double ConvertPounds(Mass tounit,double value){
        switch(tounit){
            case KiloGrams:return value*0.453592;
            case Grams:return value*453.592;
            case ImperialTon:return value*0.000446429;
            case USTon:return value*0.0005;
            case Tonne:return value*0.000453592;
            case Ounce:return value*16;
            case Quintal:return value*0.00453592;
            case Bale:return value*0.0020833333333333333;
            case TroyOunce:return value*14.5833;
            case MicroGram:return value*453600000;
            case MilliGram:return value*453592;
            case Stone:return value*0.0714286;
            default:return value;
        }        
    }
    
    /**
     * An ounce is a sixteenth of a pound, so Pounds is 0.0625 and USTon is 1 ÷ 32000 = 0.00003125.
     * The Bale factor is 1 ÷ 7680. Example: 48 oz to Pounds gives 3.
     */
    private double ConvertOunce(Mass tounit,double value){
        switch(tounit){
            case KiloGrams:return value*0.0283495;
            case Grams:return value*28.3495;
            case ImperialTon:return value*0.000027902;
            case USTon:return value*0.00003125;
            case Tonne:return value*0.00002835;
            case Pounds:return value*0.0625;
            case Quintal:return value*0.000283495;
            case Bale:return value*0.00013020833333333333;
            case TroyOunce:return value*0.911458;
            case MicroGram:return value*28350000;
            case MilliGram:return value*28349.5;
            case Stone:return value*0.00446429;
            default:return value;
        }        
    }
    
    /**
     * An imperial ton is 2240 pounds here. That gives 35840 ounces, 160 stone, 2240 ÷ 2000 = 1.12
     * US tons and 2240 ÷ 480 ≈ 4.6667 bales. Example: 2 imperial tons to Stone gives 320.
     */
    private double ConvertImperialTon(Mass tounit,double value){
        switch(tounit){
            case KiloGrams:return value*1016.05;
            case Grams:return value*1016000;
            case USTon:return value*1.12;
            case Tonne:return value*1.01605;
            case Pounds:return value*2240;
            case Ounce:return value*35840;
            case Quintal:return value*10.1605;
            case Bale:return value*4.666666666666667;
            case TroyOunce:return value*32666.7;
            case MicroGram:return value*1.016E12;
            case MilliGram:return value*1.016E09;
            case Stone:return value*160;
            default:return value;
        }        
    }
    
    /**
     * A US ton is 2000 pounds here. That gives 32000 ounces, 2000 ÷ 480 ≈ 4.1667 bales and 2000 ÷
     * 2240 ≈ 0.892857 imperial tons. Example: 3 US tons to Pounds gives 6000.
     */
    private double ConvertUSTon(Mass tounit,double value){
        switch(tounit){
            case KiloGrams:return value*907.185;
            case Grams:return value*907185;
            case ImperialTon:return value*0.892857;
            case Tonne:return value*0.907185;
            case Pounds:return value*2000;
            case Ounce:return value*32000;
            case Quintal:return value*9.07185;
            case Bale:return value*4.166666666666667;
            case TroyOunce:return value*29166.7;
            case MicroGram:return value*9.072E11;
            case MilliGram:return value*9.072E08;
            case Stone:return value*142.857;
            default:return value;
        }        
    }

    /**
     * A stone is 14 pounds here. That gives 224 ounces, 14 ÷ 2240 = 0.00625 imperial tons, 14 ÷
     * 2000 = 0.007 US tons and 14 ÷ 480 ≈ 0.0291667 bales. No case names Stone itself, so stone to
     * stone returns the input through the default.
     */
    private double ConvertStone(Mass tounit,double value){
        switch(tounit){
            case Bale:return value*0.0291666666667;
            case TroyOunce:return value*204.167;
            case Quintal:return value*0.0635029;
            case Grams:return value*6350.29;
            case KiloGrams:return value*6.35029;
            case ImperialTon:return value*0.00625;
            case USTon:return value*0.007;
            case Tonne:return value*0.00635029;
            case Pounds:return value*14;
            case Ounce:return value*224;
            case MicroGram:return value*6.35E09;
            case MilliGram:return value*6.35E06;
            default:return value;
        }
    }

    /**
     * Each factor is the gram factor divided by 1000. Example: 2500 mg to Grams gives 2.5 and to
     * MicroGram gives 2,500,000. The Bale factor is 4.59296379552e-06 scaled down by a thousand.
     */
    private double ConvertMilliGram(Mass tounit,double value){
        switch(tounit){
            case Bale:return value*4.59296379552e-09;
            case TroyOunce:return value*3.2151e-05;
            case Quintal:return value*1e-08;
            case Grams:return value*0.001;
            case KiloGrams:return value*1e-06;
            case ImperialTon:return value*9.8421e-10;
            case USTon:return value*1.1023e-09;
            case Tonne:return value*1e-09;
            case Pounds:return value*2.2046e-06;
            case Ounce:return value*3.5274e-05;
            case MicroGram:return value*1000;
            case Stone:return value*1.5747e-07;
            default:return value;
        }
    }

    /**
     * Each factor is the milligram factor divided by a further 1000. So tiny inputs turn into very
     * small doubles for the large units; 1 µg to Tonne is 1e-12.
     */
    private double ConvertMicroGram(Mass tounit,double value){
        switch(tounit){
            case Bale:return value*4.59296379552e-12;
            case TroyOunce:return value*3.2151e-08;
            case Quintal:return value*1e-11;
            case Grams:return value*1e-06;
            case KiloGrams:return value*1e-09;
            case ImperialTon:return value*9.8421e-13;
            case USTon:return value*1.1023e-12;
            case Tonne:return value*1e-12;
            case Pounds:return value*2.2046e-09;
            case Ounce:return value*3.5274e-08;
            case MilliGram:return value*0.001;
            case Stone:return value*1.5747e-10;
            default:return value;
        }
    }
          
    /**
     * There is no Centimeters case, so centimetres to centimetres returns the input. Example: 250
     * cm to Meters gives 2.5 and to Inches gives 98.42525.
     */
    private double ConvertCentimeters(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.01;
            case Foot:return value*0.0328084;
            case Inches:return value*0.393701;
            case Kilometer:return value*0.00001;
            case Mile:return value*0.0000062137;
            case Yard:return value*0.0109361;
            case Millimetre:return value*10;
            case Nanometer:return value*10000000;
            case Micrometer:return value*10000;
            case NauticalMile:return value*0.0000053996;
            default:return value;
        }        
    }
    
    /**
     * The foot is 0.3048 m here, so the metric factors are exact decimal shifts of 0.3048. Yard
     * uses the six-digit 0.333333, so 3 ft gives 0.999999 yd, not 1. Example: 10 ft to Inches
     * gives 120.
     */
    private double ConvertFoot(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.3048;
            case Centimeters:return value*30.48;
            case Inches:return value*12;
            case Kilometer:return value*0.0003048;
            case Mile:return value*0.000189394;
            case Yard:return value*0.333333;
            case Millimetre:return value*304.8;
            case Nanometer:return value*304800000;
            case Micrometer:return value*304800;
            case NauticalMile:return value*0.000164579;
            default:return value;
                
        }        
    }
    
    /**
     * The inch is 2.54 cm here, so Meters, Millimetre, Micrometer and Nanometer are exact
     * scalings. Foot and Yard are rounded reciprocals of 12 and 36. Example: 24 in to Foot gives
     * 1.9999992.
     */
    private double ConvertInches(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.0254;
            case Centimeters:return value*2.54;
            case Foot:return value*0.0833333;
            case Kilometer:return value*0.0000254;
            case Mile:return value*0.000015783;
            case Yard:return value*0.0277778;
            case Millimetre:return value*25.4;
            case Nanometer:return value*25400000;
            case Micrometer:return value*25400;
            case NauticalMile:return value*0.000013715;
            default:return value;
        }        
    }
    
    /**
     * A yard is 3 feet, 36 inches and 0.9144 m here. Example: 100 yd to Meters gives 91.44 and to
     * Foot gives 300.
     */
    private double ConvertYard(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.9144;
            case Centimeters:return value*91.44;
            case Foot:return value*3;
            case Inches:return value*36;
            case Kilometer:return value*0.0009144;
            case Mile:return value*0.000568182;
            case Millimetre:return value*914.4;
            case Nanometer:return value*914400000;
            case Micrometer:return value*914400;
            case NauticalMile:return value*0.000493737;
            default:return value;
        }        
    }
    
    /**
     * A mile is 5280 feet, 1760 yards and 63360 = 5280 × 12 inches. The metric factors use 1609.34
     * m, but the millimetre, micrometre and nanometre factors use 1609 m with fewer digits.
     * Example: 2 miles to Foot gives 10560.
     */
    private double ConvertMile(Length tounit,double value){
        switch(tounit){
            case Meters:return value*1609.34;
            case Centimeters:return value*160934;
            case Foot:return value*5280;
            case Inches:return value*63360;
            case Kilometer:return value*1.60934;
            case Yard:return value*1760;
            case Millimetre:return value*1609000;
            case Nanometer:return value*1.609E12;
            case Micrometer:return value*1.609E09;
            case NauticalMile:return value*0.868976;
            default:return value;            
        }        
    }
      
    /**
     * The metric factors are exact powers of ten. The imperial ones are the metre factors divided
     * by 1000. Example: 25.4 mm to Inches gives 25.4 × 0.0393701 ≈ 1.0000005.
     */
    private double ConvertMillimetre(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.001;
            case Centimeters:return value*0.1;
            case Foot:return value*0.00328084;
            case Inches:return value*0.0393701;
            case Kilometer:return value*0.000001;
            case Mile:return value*0.00000062137;
            case Yard:return value*0.00109361;
            case Nanometer:return value*1000000;
            case Micrometer:return value*1000;
            case NauticalMile:return value*0.00000053996;
            default:return value;            
        }                
    }
    
    /**
     * Factors are given in exponent form and scale the metre factors by 10⁻⁹. Example: 500 nm to
     * Micrometer gives 0.5.
     */
    private double ConvertNanometer(Length tounit,double value){
        switch(tounit){
            case Meters:return value*1e-09;
            case Centimeters:return value*1e-07;
            case Foot:return value*3.2808e-09;
            case Inches:return value*3.937e-08;
            case Kilometer:return value*1e-12;
            case Mile:return value*6.2137e-13;
            case Yard:return value*1.0936e-09;
            case Millimetre:return value*1e-06;
            case Micrometer:return value*0.001;
            case NauticalMile:return value*5.3996e-13;
            default:return value;
        }                
    }
    
    /**
     * The factors are the metre factors scaled by 10⁻⁶. Example: 2500 µm to Millimetre gives 2.5
     * and to Nanometer gives 2,500,000.
     */
    private double ConvertMicrometer(Length tounit,double value){
        switch(tounit){
            case Meters:return value*0.000001;
            case Centimeters:return value*0.0001;
            case Foot:return value*0.0000032808;
            case Inches:return value*0.00003937;
            case Kilometer:return value*1e-9;
            case Mile:return value*6.2137e-10;
            case Yard:return value*0.0000010936;
            case Millimetre:return value*0.001;
            case Nanometer:return value*1000;
            case NauticalMile:return value*5.3996e-10;
            default:return value;
        }        
    }
           
    /**
     * A kilometre is 1000 m, so the metric factors are powers of ten and the others are the metre
     * factors times 1000. Example: 5 km to Mile gives 3.106855.
     */
    private double ConvertKilometer(Length tounit,double value){
        switch(tounit){
            case Meters:return value*1000;
            case Centimeters:return value*100000;
            case Foot:return value*3280.84;
            case Inches:return value*39370.1;
            case Mile:return value*0.621371;
            case Yard:return value*1093.61;
            case Millimetre:return value*1000000;
            // Needs the D suffix because 1000000000000 is too large for an int literal. The
            // micrometre factor below fits in an int, so its D only makes it a double literal.
            case Nanometer:return value*1000000000000D;
            case Micrometer:return value*1000000000D;
            case NauticalMile:return value*0.539957;
            default:return value;            
        }        
    }
    
    /**
     * The metre factors are the ones that ConvertMillimetre, ConvertMicrometer, ConvertNanometer
     * and ConvertKilometer scale by powers of ten. Example: 2 m to Foot gives 6.56168 and to
     * Centimeters gives 200.
     */
    private double ConvertMeters(Length tounit,double value){
        switch(tounit){
            case Centimeters:return value*100;
            case Foot:return value*3.28084;
            case Inches:return value*39.3701;
            case Kilometer:return value*0.001;
            case Mile:return value*0.000621371;
            case Yard:return value*1.09361;
            case Millimetre:return value*1000;
            case Nanometer:return value*1000000000;
            case Micrometer:return value*1000000;
            case NauticalMile:return value*0.000539957;
            default:return value;
        }        
    }

    /**
     * A nautical mile is 1852 m here, so the metric factors are exact scalings of 1852. Example:
     * 10 nautical miles to Kilometer gives 18.52 and to Mile gives 11.5078.
     */
    private double ConvertNauticalMile(Length tounit,double value){
        switch(tounit){
            case Meters:return value*1852;
            case Centimeters:return value*185200;
            case Foot:return value*6076.12;
            case Inches:return value*72913.4;
            case Kilometer:return value*1.852;
            case Mile:return value*1.15078;
            case Yard:return value*2025.37;
            case Millimetre:return value*1852000;
            case Nanometer:return value*1.852E12;
            case Micrometer:return value*1.852E09;
            default:return value;
        }
    }
    
    /**
     * The pressure family has five units, so each source method has four target cases. The Pascal
     * target cases in the other methods hold factors that roughly match the reciprocals of these.
     * Example: 101325 Pa to Atmosphere gives 101325 × 9.8692e-06 ≈ 1.0000
     */
    private double ConvertPascal(Pressure tounit,double value){
        switch(tounit){
            case Atmosphere:return value*9.8692e-06;
            case Bar:return value*1e-05;
            case Torr:return value*0.00750062;
            case PoundForcePerSquareInch:return value*0.000145038;
            default:return value;
        }        
    }
    
    /**
     * A bar is 100000 pascals here, an exact factor. Example: 2.5 bar to Pascal gives 250000 and
     * to PoundForcePerSquareInch gives 36.2595.
     */
    private double ConvertBar(Pressure tounit,double value){
        switch(tounit){
            case Atmosphere:return value*0.986923;
            case Pascal:return value*100000;
            case Torr:return value*750.062;
            case PoundForcePerSquareInch:return value*14.5038;
            default:return value;
                
        }        
    }
    
    /**
     * The atmosphere is 101325 Pa and 760 torr here. Example: 2 atm to Torr gives 1520 and to Bar
     * gives 2.0265.
     */
    private double ConvertAtmosphere(Pressure tounit,double value){
        switch(tounit){
            case Bar:return value*1.01325;
            case Pascal:return value*101325;
            case Torr:return value*760;
            case PoundForcePerSquareInch:return value*14.6959;
            default:return value;
        }        
    }
    
    /**
     * The Atmosphere factor 0.00131579 is 1 ÷ 760 rounded. So 760 torr gives 1.0000004 atm rather
     * than exactly 1.
     */
    private double ConvertTorr(Pressure tounit,double value){
        switch(tounit){
            case Atmosphere:return value*0.00131579;
            case Bar:return value*0.00133322;
            case Pascal:return value*133.322;
            case PoundForcePerSquareInch:return value*0.0193368;
            default:return value;
        }        
    }
    
    /**
     * Example: 30 psi to Bar gives 2.068428 and to Pascal gives 206842.8. The factors are rounded
     * to about six digits, so psi to bar and back does not return exactly 30.
     */
    private double ConvertPoundForcePerSquareInch(Pressure tounit,double value){
        switch(tounit){
            case Pascal:return value*6894.76;
            case Bar:return value*0.0689476;
            case Atmosphere:return value*0.068046;
            case Torr:return value*51.7149;
            default:return value;
        }        
    }
    
    /**
     * A joule is 10⁷ ergs, an exact integer factor. The other targets are rounded reciprocals, for
     * example Kilocalorie 0.000239006 ≈ 1 ÷ 4184.
     */
    private double ConvertJoule(Energy tounit,double value){
        switch(tounit){
            case Kilocalorie:return value*0.000239006;
            case Kilowatthour:return value*2.7778e-07;
            case OneMillionBTU:return value*9.47817e-10;
            case Erg:return value*10000000;
            default:return value;                
        }        
    }
    
    /**
     * Each factor is the joule factor times 10⁻⁷. Joule is written as 0.0000001, and that literal
     * is not exact in binary floating point.
     */
    private double ConvertErg(Energy tounit,double value){
        switch(tounit){
            case Kilocalorie:return value*2.3901e-11;
            case Kilowatthour:return value*2.7778e-14;
            case OneMillionBTU:return value*9.4782e-17;
            case Joule:return value*0.0000001;
            default:return value;
        }        
    }
    
    /**
     * A kilowatt-hour is 3600000 joules here, so 5 kWh gives 18,000,000 J. The Erg factor needs
     * the D suffix because 36000000000000 is outside the int range.
     */
    private double ConvertKilowatthour(Energy tounit,double value){
        switch(tounit){
            case Kilocalorie:return value*860.421;
            case OneMillionBTU:return value*0.00341214;
            case Erg:return value*36000000000000D;
            case Joule:return value*3600000;
            default:return value;
        }        
    }
    
    /**
     * The kilocalorie is 4184 joules here. Erg is 4184 × 10⁷ = 41840000000, which needs the D
     * suffix to compile. Example: 2 kcal to Joule gives 8368.
     */
    private double ConvertKilocalorie(Energy tounit,double value){
        switch(tounit){
            case Kilowatthour:return value*0.00116222;
            case OneMillionBTU:return value*3.96567e-06;
            case Erg:return value*41840000000D;
            case Joule:return value*4184;
            default:return value;
        }        
    }
    
    /**
     * The Joule factor 1055060000 fits in an int and is widened to double. The Erg factor
     * 10550000000000000 needs the D suffix and carries fewer significant digits than the Joule
     * one.
     */
    private double ConvertOneMillionBTU(Energy tounit,double value){
        switch(tounit){
            case Kilocalorie:return value*252164;
            case Kilowatthour:return value*293.071;
            case Erg:return value*10550000000000000D;
            case Joule:return value*1055060000;
            default:return value;
        }        
    }
            
    /**
     * A square foot is 12² = 144 square inches. Square yards use the six-digit 0.111111 for 1/9,
     * so 9 ft² gives 0.999999 yd². Example: 1000 ft² to SquareMetre gives 92.903.
     */
    private double ConvertSquareFoot(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*9.2903e-08;
            case SquareInch:return value*144;
            case SquareMetre:return value*0.092903;
            case SquareMile:return value*3.587e-08;
            case SquareYard:return value*0.111111;
            case Hectare:return value*9.2903e-06;
            case Acre:return value*2.2957e-05;            
            default:return value;
        }
    }
    
    /**
     * A square mile is 640 acres, an exact factor. The square-foot, square-yard and square-inch
     * factors are rounded to four significant digits. Example: 0.5 square miles to Acre gives 320.
     */
    private double ConvertSquareMile(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*2.58999;
            case SquareMetre:return value*2590000;
            // 4014000000 is larger than Integer.MAX_VALUE, so the D suffix is needed for the
            // literal to compile.
            case SquareInch:return value*4014000000D;
            case SquareYard:return value*3098000;
            case SquareFoot:return value*27880000;
            case Hectare:return value*258.999;
            case Acre:return value*640;            
            default:return value;
        }
    }
    
    /**
     * A square yard is 3² = 9 square feet and 36² = 1296 square inches. Example: 10 yd² to
     * SquareFoot gives 90 and to SquareMetre gives 8.36127.
     */
    private double ConvertSquareYard(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*0.00000083613;
            case SquareMetre:return value*0.836127;
            case SquareInch:return value*1296;
            case SquareMile:return value*0.00000032283;
            case SquareFoot:return value*9;
            case Hectare:return value*0.000083613;
            case Acre:return value*0.000206612;            
            default:return value;
        }
    }
           
    /**
     * An acre is 43560 square feet and 43560 ÷ 9 = 4840 square yards. Its SquareMile factor is 1 ÷
     * 640 = 0.0015625. Example: 2 acres to SquareFoot gives 87120 and to Hectare gives 0.809372.
     */
    private double ConvertAcre(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*0.00404686;
            case SquareMetre:return value*4046.86;
            case SquareInch:return value*6273000;
            case SquareYard:return value*4840;
            case SquareFoot:return value*43560;
            case Hectare:return value*0.404686;
            case SquareMile:return value*0.0015625;            
            default:return value;
        }
    }
    
    /**
     * A hectare is 10000 m² and 0.01 km², both exact. Example: 3 hectares to Acre gives 7.41315
     * and to SquareMetre gives 30000.
     */
    private double ConvertHectare(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*0.01;
            case SquareMetre:return value*10000;
            case SquareInch:return value*15500000;
            case SquareMile:return value*0.00386102;
            case SquareYard:return value*11959.9;
            case SquareFoot:return value*107639;
            case Acre:return value*2.47105;            
            default:return value;
            
        }        
    }
      
    /**
     * The metric factors come from 0.0254² = 0.00064516 m², so SquareKilometre and Hectare are
     * exact shifts of it. SquareFoot 0.00694444 is 1 ÷ 144 rounded, so 144 in² gives 0.99999936
     * ft².
     */
    private double ConvertSquareInch(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*6.4516e-10;
            case SquareMetre:return value*0.00064516;
            case SquareMile:return value*0.0000000002491;
            case SquareYard:return value*0.000771605;
            case SquareFoot:return value*0.00694444;
            case Hectare:return value*6.4516e-8;
            case Acre:return value*1.5942e-07;            
            default:return value;
        }
    }
    
    /**
     * A square kilometre is 1000000 m² and 100 hectares here. Example: 2 km² to Acre gives 494.21.
     * A target with no case, including SquareKilometre itself, returns the input through the
     * default.
     */
    private double ConvertSquareKilometre(Area tounit,double value){
        switch(tounit){
            case SquareMetre:return value*1000000D;
            case SquareInch:return value*1550000000D;
            case SquareMile:return value*0.386102;
            case SquareYard:return value*1196000D;
            case SquareFoot:return value*10760000D;
            case Hectare:return value*100.000000D;
            case Acre:return value*247.105D;            
            default:return value;
        }
    }
    
    /**
     * Its metric factors are exact decimal shifts: 0.000001 km² and 0.0001 hectare. Example: 50 m²
     * to SquareFoot gives 538.195 and to SquareYard gives 59.7995.
     */
    private double ConvertSquareMetre(Area tounit,double value){
        switch(tounit){
            case SquareKilometre:return value*0.000001D;
            case SquareInch:return value*1550D;
            case SquareMile:return value*0.0000003861D;
            case SquareYard:return value*1.19599D;
            case SquareFoot:return value*10.7639D;
            case Hectare:return value*0.0001D;
            case Acre:return value*0.000247105D;            
            default:return value;
        }
    }

}
