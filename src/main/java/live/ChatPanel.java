/*
 * Shows the room's chat messages in a RecyclerView through an inner adapter that reads the panel's
 * own messages list, so the list and the adapter share state. Each change to messages goes through
 * clearMessages() or add(), which tell the adapter; a direct edit needs refresh() afterwards. The
 * panel also keeps the load state, room owner and join flags for the room.
 */
package live;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import state.LoadState;

/** The room's chat list: its messages, whether the user has joined the room's group, and its owner. */
public final class ChatPanel {
    public final RecyclerView view;
    public final Adapter adapter = new Adapter();
    public final List<String> messages = new ArrayList<>();
    public LoadState loadState = LoadState.LOADING;
    public Object roomOwner;
    public boolean joinable = true;
    public boolean joined;

    public ChatPanel(RecyclerView view) {
        this.view = view;
        // The layout manager and adapter are set here once, so the view can show messages as soon
        // as the panel exists.
        view.setLayoutManager(new LinearLayoutManager(view.getContext()));
        view.setAdapter(adapter);
    }

    /**
     * Only restores the LOADING state and scrolls to the top; messages are kept, and
     * clearMessages() empties them.
     */
    public void reset() {
        loadState = LoadState.LOADING;
        view.scrollToPosition(0);
    }

    public boolean isJoined() { return joined; }
    public void setJoinable(boolean joinable) { this.joinable = joinable; }
    public void setRoomOwner(Object owner) { this.roomOwner = owner; }
    public void clearMessages() { messages.clear(); adapter.notifyDataSetChanged(); }
    /**
     * Notifies just the new last row: adding a third message inserts at position 2.
     */
    public void add(String message) { messages.add(message); adapter.notifyItemInserted(messages.size() - 1); }
    public void refresh() { adapter.notifyDataSetChanged(); }
    public void show() { view.setVisibility(View.VISIBLE); }

    public final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Flag per int key; setFlag adds the key or overwrites its value.
         */
        public final SparseBooleanArray flags = new SparseBooleanArray();

        public void setFlag(int flag, boolean on) { flags.put(flag, on); }

        /**
         * Row count follows the shared messages list, so the list changes only with a notify call.
         */
        @Override public int getItemCount() { return messages.size(); }

        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
            // Each row is a bare TextView; the empty anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(messages.get(position));
        }
    }
}
