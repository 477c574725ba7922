/*
 * Holds a cell's title and subtitle. Only the title has a getter, and it is what
 * ConceptGridAdapter shows.
 */
package english.speaking.course.english;

/**
 * One cell of ConceptActivity's grid.
 */
public class CourseItem {
    private String title;
    private String subTitle;

    public CourseItem(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }
}
