/*
 * Lists game types and their games, and joins a tapped game. The type list arrives in showSummary,
 * or showNoMore is called when it cannot be loaded; both end the pull-down refresh. showSummary
 * lists the types and loads the games of the first one. Tapping a type row loads that type's
 * games, which arrive in showDetail as game rows. Tapping a game row calls join, which posts to
 * the server directly with OkHttp and hands the answer to DispatchHandler on the main thread;
 * platformId and loading hold the game being joined and whether a join is running.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanelin.myframe.ui.widget.GameVenue;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.adapter.DispatchHandler;
import app.callback.ActionDispatcher;
import app.lifecycle.LifecycleView;
import app.net.ApiClient;
import app.presenter.RoomRecordPresenter;
import app.request.IdRequest;
import app.response.GameTypeListResponse;
import app.response.TypeGamesResponse;
import app.view.Attachable;
import contract.ResultView;
import ekrlri.cvgonf.npqiyu.R;
import lazy.Refreshable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import prefs.PreferenceHelper;

/**
 * Game lobby page: the game types, the games of the chosen type, and joining one: the join's answer (DispatchHandler,
 * on the main thread) opens the game's page, or shows why it was refused. As the GameVenue its pager is itself: pulling
 * the lobby down (ActionDispatcher) loads the types again.
 */
public class GameFollowFragment extends GameVenue implements ResultView, Attachable, LifecycleView, Refreshable {
    /**
     * Attached to this page in onViewCreated.
     */
    public final RoomRecordPresenter presenter = new RoomRecordPresenter();
    public int platformId;
    public boolean loading;
    public LinearLayout typeList, gameList;
    public SmartRefreshLayout refreshLayout;
    public GameTypeListResponse types;
    public TypeGamesResponse games;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_follow, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        typeList = view.findViewById(R.id.game_types);
        gameList = view.findViewById(R.id.game_list);
        refreshLayout = view.findViewById(R.id.game_refresh);
        pager = this;
        // Pulling the layout down goes to an ActionDispatcher built with this page.
        refreshLayout.setOnRefreshListener((listener.OnRefreshListener) new ActionDispatcher(0, this));
        presenter.attachView(this);
        // Loads the types once when the view is made, without waiting for a pull.
        refresh();
    }

    @Override
    public void refresh() {
        presenter.loadGameTypes();
    }

    /**
     * Each map must hold a numeric "id" and a "name"; the id is read once here and captured by the
     * click. With game true a tap joins that game, otherwise it loads that type's games. Rows from
     * an earlier answer are removed first.
     */
    private void rows(LinearLayout list, List<Map<String, Object>> items, boolean game) {
        list.removeAllViews();
        for (Map<String, Object> item : items) {
            // Casting to Number accepts any numeric type the parser produced; for example, 3.0
            // becomes 3.
            int id = ((Number) item.get("id")).intValue();
            TextView row = new TextView(getContext());
            row.setText(String.valueOf(item.get("name")));
            row.setOnClickListener(v -> {
                if (game) {
                    join(id);
                } else {
                    loadGames(id);
                }
            });
            list.addView(row);
        }
    }

    @Override
    public void showSummary(GameTypeListResponse response) {
        refreshLayout.finishRefresh();
        types = response;
        // An empty or missing list leaves the previous rows and loads no games.
        if (response.getData() != null && !response.getData().isEmpty()) {
            rows(typeList, response.getData(), false);
            // The first type's games load at once, without a tap.
            loadGames(((Number) response.getData().get(0).get("id")).intValue());
        }
    }

    /** The types could not be loaded. */
    @Override
    public void showNoMore() {
        refreshLayout.finishRefresh();
    }

    public void loadGames(int typeId) {
        IdRequest request = new IdRequest();
        // The type id travels as a string, so 4 becomes "4".
        request.setRequestId(String.valueOf(typeId));
        presenter.loadTypeGames(request);
    }

    @Override
    public void showDetail(TypeGamesResponse response) {
        games = response;
        // Null data leaves the previous game rows in place.
        if (response.getData() != null) {
            rows(gameList, response.getData(), true);
        }
    }

    /** Asks the server to join the game; the answer reaches DispatchHandler on the main thread. */
    public void join(int id) {
        // Recorded before the request is sent, so it names the game whose join is under way.
        platformId = id;
        loading = true;
        DispatchHandler handler = new DispatchHandler(0, this);
        Handler main = new Handler(Looper.getMainLooper());
        ApiClient.getRetrofit();
        // The address is the stored base URL plus the join path, and the body is JSON with the id
        // as a string, so id 7 sends {"id":"7"}.
        Request request = new Request.Builder()
                .url(PreferenceHelper.getInstance().getString("BASE_URL_KEY") + "/platform-ns/v1.0/join_game")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"id\":\"" + id + "\"}"))
                .build();
        // enqueue runs the call on OkHttp's own threads, so both callbacks post to the main looper
        // before touching the handler.
        ApiClient.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> handler.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A response body can be read only once and reading it is network I/O. It is
                // therefore read in full here, off the main thread, into an in-memory copy that
                // the handler can read on the main thread. A null body stays null.
                Response read = response.newBuilder().body(body == null ? null : ResponseBody.create(body.contentType(), body.string())).build();
                main.post(() -> {
                    try {
                        handler.onResponse(call, read);
                    } catch (IOException e) {
                        handler.onFailure(call, e);
                    }
                });
            }
        });
    }

    /**
     * Clears the flag that join sets.
     */
    public void dismissLoading() {
        loading = false;
    }
}
