package app.promo.house.sdk.ads.model;

/** One of our own apps that a house ad promotes. */
public class InHouseApp {
    /**
     * The only field PromoAdLoader requires; the others are empty strings when the JSON entry
     * lacks them.
     */
    private final String packageName;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final String coverUrl;
    private final String launchActivity;

    public InHouseApp(String packageName, String title, String description, String iconUrl, String coverUrl,
                      String launchActivity) {
        this.packageName = packageName;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.coverUrl = coverUrl;
        this.launchActivity = launchActivity;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The wide picture shown in the ad's media area. */
    public String getCoverUrl() {
        return coverUrl;
    }

    /** The activity class that opens the app when it is installed. */
    public String getLaunchActivity() {
        return launchActivity;
    }
}
