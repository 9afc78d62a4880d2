package app.player.common.video.definition;

/**
 * The audio languages a video can offer; the first is the default one.
 */
public class DefinitionHolder {
    public static final DefinitionHolder[] ITEMS = {new DefinitionHolder("default", "默认")};

    public final String code;
    public final String name;

    public DefinitionHolder(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
