package progress;

import com.quanelin.myframe.ui.activity.start.CheckActivity;

import app.holder.MultiHolder;

/** Shows the download percentage on the start screen's update progress bar and its label (main thread). */
public final class ProgressUpdater implements Runnable {
    public final int progress;
    public final int kind;
    public final MultiHolder holder;

    public ProgressUpdater(int progress, int kind, MultiHolder holder) {
        this.progress = progress;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        CheckActivity activity = (CheckActivity) holder.secondary;
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(progress);
        }
        if (activity.tvJindu != null) {
            activity.tvJindu.setText(progress + "%");
        }
    }
}
