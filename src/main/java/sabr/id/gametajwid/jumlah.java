/*
 * Keeps static fields with starting values that any class in the package can read and overwrite.
 * Because they are static, their values last across scene changes until something reassigns them
 * or the process ends.
 */
package sabr.id.gametajwid;

//////////////////////////////////////////////////////////////////////////////////////////
///                                                                                    ///
///       class ini digunakan sebagai penyimpan data, connector antar scene          ///
///                                                                                  ///
/////////////////////////////////////////////////////////////////////////////////////////

public class jumlah
{
    /**
     * Integer.MAX_VALUE widened to a double, 2147483647.0.
     */
    public static double flimit        = Integer.MAX_VALUE;
    /**
     * Starts at the largest int value, stored as a double.
     */
    public static double fCost         = Integer.MAX_VALUE;
    public static boolean tujuan       = false;
    public static boolean goal         = false;
    /**
     * No initializer, so it starts at 0.0.
     */
    public static double next_f;

    public static int acak             = 6;

    /**
     * Both counts start at 0 until assigned.
     */
    public static int jmlahmusuh;
    public static int jmlahmusuh2;

    public static int healthmusuh1     = 1;

    public static float kecepatanmusuh1= 0.5f;

    /**
     * Six slots, each null until filled.
     */
    public static String[] musuh       = new String[6];

    public static int healthmusuh2     = 3;

    /**
     * No initializer, so it starts at 0.0, unlike kecepatanmusuh1.
     */
    public static double kecepatanmusuh2;

    /**
     * Two slots, each null until filled.
     */
    public static String[] musuh2      = new String[2];

    public static boolean as           = false;

    public static boolean ceblok       = true;

    public static int nyawa            = 3;

    public static int nhuruf           = 0;

    public static int npertanyaan      = 0;

    public static float tokohx         = 50;

    public static float tokohy         = 0;
}
