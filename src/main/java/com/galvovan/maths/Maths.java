/*
 * Static helpers that turn the current hour, strings and doubles into display text, and convert a
 * java.util.Date into a java.sql.Date with the same millisecond value.
 */
package com.galvovan.maths;

import java.sql.Date;
import java.text.DecimalFormat;
import java.util.Calendar;

public class Maths {

    public static String getMorningEvening(){
        String t="";

        Calendar c = Calendar.getInstance();
        int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
        // HOUR_OF_DAY runs from 0 to 23, so hours 0 to 12 give "Morning" and 13 to 23 give
        // "Evening".
        if(timeOfDay >= 0 && timeOfDay <= 12){
            System.out.println("Morning");
            t="Morning";
        }else if(timeOfDay > 12 && timeOfDay <= 24){
            //Here 24 means 12(am) + 12(pm)
            t="Evening";
        }
        return t;
    }

    /**
     * Pads on the left with zeros to the given width, e.g. ("42", 5) first gives "   42" and then
     * "00042"; spaces inside s also become zeros, and longer input is not cut.
     */
    public static String leftPad(String s, int length) {
        return String.format("%"+length+"s",s).replace(' ','0');
    }

    public static String convertDecimal2D(double x){
        // Two integer digits are forced, so 3.14159 gives "03.14"; the decimal separator follows
        // the default locale.
        DecimalFormat df = new DecimalFormat("00.00");
        return df.format(x);
    }

    public static String convertDecimal1D(double x){
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(x);
    }

    public static String convertDecimal3D(double x){
        DecimalFormat df = new DecimalFormat("00.000");
        return df.format(x);
    }

    public static Date convertUtilToSql(java.util.Date   uDate) {
        return new Date(uDate.getTime());
    }
}
