package milato.y2.play;

/**
 * A program of a playlist, numbered; its id is <code>program_&lt;n&gt;</code>, the id that
 * {@link milato.y2.Y2Screen#lockProgram(int)} names.
 */
public class ProgramPlayFile extends ProgramFile {

    private final int programNo;

    public ProgramPlayFile(int programNo) {
        this.programNo = programNo;
    }

    @Override
    public String getId() {
        return "program_" + this.programNo;
    }
}
