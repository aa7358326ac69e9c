/*
 * Holds one row of the horoscope table as two final strings, which DatabaseAccess fills from a
 * cursor and callers read through the getters.
 */
package heng.trytogetu.khmerdaily.model;

/** One row of the horoscope table. */
public class Horoscope {

    private final String yearofbirth;
    private final String moredetail;

    public Horoscope(String yearofbirth, String moredetail) {
        this.yearofbirth = yearofbirth;
        this.moredetail = moredetail;
    }

    public String getYearofbirth() {
        return yearofbirth;
    }

    public String getMoredetail() {
        return moredetail;
    }
}
