package ts;

/** Collects the sections of a PID for its reader. */
public final class SectionCollector {
    public final ProgramTableReader reader;

    public SectionCollector(ProgramTableReader reader) {
        this.reader = reader;
    }
}
