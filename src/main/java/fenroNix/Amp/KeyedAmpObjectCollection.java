package fenroNix.Amp;

import fenroNix.Utils.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public abstract class KeyedAmpObjectCollection<TAmpObject extends AmpObject<TUniqueKey, TEnum>, TUniqueKey, TEnum> extends HashMap<TUniqueKey, TAmpObject> {

    private final Creator<TAmpObject> creator;

    public KeyedAmpObjectCollection(Creator<TAmpObject> creator) {
        super();
        this.creator = creator;
    }


    public final <T extends KeyedAmpObjectCollection<TAmpObject, TUniqueKey, TEnum>> T LoadFromString(String str, TEnum dataMode) {
        // objects are separated by the 0x06 part separator
        String[] parts = StringHelper.SplitRemoveEmptyEntries(str, '\u0006');

        for (int i = 0; i < parts.length; i++) {
            AmpObject item = creator.create();
            item.LoadFromString(parts[i], dataMode);
            this.put((TUniqueKey) item.getUniqueId(), (TAmpObject) item);
        }

        return (T) this;
    }

    public final String GetString(TEnum dataMode) {
        StringBuilder retString = new StringBuilder();
        Iterator<TAmpObject> iterator = this.values().iterator();
        while (iterator.hasNext()) {
            TAmpObject item;
            item = iterator.next();
            retString.append(item.GetString(dataMode));

        }
        return retString.toString();
    }


    public final Date getLastEditedTime() {
        if (this.size() <= 0)
            return null;
        ArrayList<AmpObject<TUniqueKey, TEnum>> sortList = new ArrayList<AmpObject<TUniqueKey, TEnum>>(this.values());

        Collections.sort(sortList, new Comparator<AmpObject<TUniqueKey, TEnum>>() {
            @Override
            public int compare(AmpObject<TUniqueKey, TEnum> lhs, AmpObject<TUniqueKey, TEnum> rhs) {
                if (lhs.getLastEditedTime() == null || rhs.getLastEditedTime() == null) {
                    return (lhs.getLastEditedTime() == null ? 0 : 1) - (rhs.getLastEditedTime() == null ? 0 : 1);
                }
                return lhs.getLastEditedTime().compareTo(rhs.getLastEditedTime());
            }
        });
        if (sortList.size() > 0) {
            return sortList.get(sortList.size() - 1).getLastEditedTime();
        } else {
            return null;
        }
    }
}
