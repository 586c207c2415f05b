package ts;

/** Reader of the program map table on one PID. */
public final class ProgramTableReader {
    public final PayloadTable table;
    public final int pid;

    public ProgramTableReader(PayloadTable table, int pid) {
        this.table = table;
        this.pid = pid;
    }
}
