package app.request;

/** Body of the game bets request: the platform's name, empty for all. */
public class GameDataRequest {
    private String platform = "";

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
