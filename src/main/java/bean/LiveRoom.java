/*
 * Read-only bean of one live room, with a getter per field and no setters or constructor, so the
 * fields keep their defaults unless they are filled reflectively.
 */
package bean;

import java.util.ArrayList;
import java.util.List;

/** A live room: its anchor, IM group, fee (live_fee > 0 is a paid room) and H5 plugins. */
public class LiveRoom {
    private int room_id;
    private String nickName;
    private String head_image;
    private String group_id;
    private String pull_url;
    private int live_fee;
    private boolean is_pay;
    private boolean is_follow;
    /**
     * Starts as an empty list, so getH5Plugins does not return null unless this field is
     * overwritten with null.
     */
    private List<H5Plugin> h5Plugins = new ArrayList<>();

    public int getRoom_id() { return room_id; }
    public String getNickName() { return nickName; }
    public String getHead_image() { return head_image; }
    public String getGroup_id() { return group_id; }
    public String getPull_url() { return pull_url; }
    public int getLive_fee() { return live_fee; }
    public boolean isIs_pay() { return is_pay; }
    public boolean isIs_follow() { return is_follow; }
    public List<H5Plugin> getH5Plugins() { return h5Plugins; }
}
