package english.speaking.course.english;

/**
 * One home card: its title and the image shown beside it.
 */
public class Topic {
    private String title;
    private int imageResource;

    public Topic(String title, int imageResource) {
        this.title = title;
        this.imageResource = imageResource;
    }

    public String getTitle() {
        return title;
    }

    public int getImageResource() {
        return imageResource;
    }
}
