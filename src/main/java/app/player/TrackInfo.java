/*
 * One choice in the players' track lists: a name and a value (the renderer's track reference, a
 * downloaded Subtitle or an Integer size), its type (1 video, 2 audio, 3 text), whether it is
 * selected, and the Uri of a downloaded subtitle file. The no-argument form is the "Off" text
 * track that the episode player puts first in its subtitle list. Parcelable, because the dialogs
 * and settings screens send it back in Intents.
 */
package app.player;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class TrackInfo implements Parcelable {
    public String name;
    public Object value;
    public int type;
    public boolean selected;
    public Uri uri;

    public TrackInfo() {
        this("Off");
        this.type = 3;
    }

    public TrackInfo(String name) {
        this.name = name;
    }

    public TrackInfo(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeValue(value);
        out.writeInt(type);
        out.writeInt(selected ? 1 : 0);
        out.writeParcelable(uri, flags);
    }

    public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            TrackInfo track = new TrackInfo(in.readString(), in.readValue(TrackInfo.class.getClassLoader()));
            track.type = in.readInt();
            track.selected = in.readInt() == 1;
            track.uri = in.readParcelable(Uri.class.getClassLoader());
            return track;
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };
}
