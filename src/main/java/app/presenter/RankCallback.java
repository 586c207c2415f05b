/*
 * Hands the reply to a ranking request to a FragmentRoomRanking taken from the owning
 * ListPresenter, and type decides which ListPresenter accessor supplies that fragment. onSuccess
 * casts the reply and forwards it through deliver, and onFailure passes the message to httpError.
 */
package app.presenter;

import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;

import app.net.BaseObserver;
import app.result.RankResponse;

public final class RankCallback extends BaseObserver {
    /**
     * Picks the accessor. 0 and 1 have their own cases, and every other value takes the default
     * branch.
     */
    public final int type;
    public final ListPresenter owner;

    public RankCallback(ListPresenter owner, int type) {
        super();
        this.type = type;
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object reply) {
        // Every branch does the same cast. A result that is not a RankResponse throws
        // ClassCastException whatever the type.
        switch (type) {
            case 0:
                deliver((RankResponse) reply);
                return;
            case 1:
                deliver((RankResponse) reply);
                return;
            default:
                deliver((RankResponse) reply);
                return;
        }
    }

    /**
     * Type 0 reads getView4, type 1 reads getView2 and any other type reads getView3. The result
     * must be a FragmentRoomRanking or the cast throws.
     */
    public void deliver(RankResponse response) {
        switch (type) {
            case 0:
                ((FragmentRoomRanking) ListPresenter.getView4(owner)).setRanking(response);
                return;
            case 1:
                ((FragmentRoomRanking) ListPresenter.getView2(owner)).setRanking(response);
                return;
            default:
                ((FragmentRoomRanking) ListPresenter.getView3(owner)).setRanking(response);
                return;
        }

    }

    @Override
    public void onFailure(Throwable e, String msg) {
        // Failure uses different accessors from deliver: type 0 reads getView1, type 1 reads
        // getView6 and others read getView5.
        switch (type){
            case 0:
                ((FragmentRoomRanking) ListPresenter.getView1(owner)).httpError(msg);
                return;
            case 1:
                ((FragmentRoomRanking) ListPresenter.getView6(owner)).httpError(msg);
                return;
            default:    ((FragmentRoomRanking) ListPresenter.getView5(owner)).httpError(msg);
                return;
        }

    }


}
