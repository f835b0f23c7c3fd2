package team.smiko.babysleepmusic.models;

/**
 * A section of the main screen: its id tells the screen it opens.
 */
public class Section {

    private int id;
    private String name;
    private int imageResourceId;
    private String color;

    public Section(int id, String name, int imageResourceId, String color) {
        this.id = id;
        this.name = name;
        this.imageResourceId = imageResourceId;
        this.color = color;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }
}
