package app.model7;

public interface TitledItem {
    public abstract int getCount();

    public abstract String getSubtitle();

    public abstract int getPosition();

    public abstract String getTitle();

    public abstract Long getParentId();
}
