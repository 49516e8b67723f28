/*
 * Base for commands bound to one VideoPlayer at construction. execute, which CommandQueue runs,
 * passes that player to the subclass's apply, and apply checks it for null.
 */
package unnamed;

abstract class PlayerCommand
    implements Command
{

    PlayerCommand(VideoPlayer videoPlayer)
    {
        player = videoPlayer;
    }

    @Override
    public final void execute()
    {
        apply(player);
    }

    protected abstract void apply(VideoPlayer videoPlayer);

    @Override
    public String toString()
    {
        return getClass().getSimpleName();
    }

    private final VideoPlayer player;
}
