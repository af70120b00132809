/*
 * Keeps a list of option strings with no duplicates, compared and stored in lower case, so "Fast"
 * and "fast" count as one entry.
 */
package pyramide9.objects;

import java.util.ArrayList;

public class ModeList extends ArrayList<String> {

    private static final long serialVersionUID = -3905367990688910216L;

    @Override
    public boolean add(String theOption) {
        if (!this.contains(theOption)) return super.add(theOption.toLowerCase());
        return true;
    }

    public boolean contains(String theOption) {
        return super.contains(theOption.toLowerCase());
    }
}
