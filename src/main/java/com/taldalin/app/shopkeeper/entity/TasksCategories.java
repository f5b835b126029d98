/*
 * Plain data holder for one task category: an id, a type name and a sort value, read and written
 * through getters and setters.
 */
package com.taldalin.app.shopkeeper.entity;

public class TasksCategories {

    private int Id;
    private String TypeName;
    private int Sort;

    public TasksCategories() {
    }

    /**
     * Sets all three fields at once; the empty constructor leaves Id and Sort at 0 and TypeName
     * null until the setters run.
     */
    public TasksCategories(int Id, String TypeName, int Sort) {
        this.Id = Id;
        this.TypeName = TypeName;
        this.Sort = Sort;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String TypeName) {
        this.TypeName = TypeName;
    }

    public int getSort() {
        return Sort;
    }

    public void setSort(int Sort) {
        this.Sort = Sort;
    }

    @Override
    public String toString() {
        // TypeName is printed inside single quotes, so a null name shows as 'null'.
        return "TasksCategories{" +
                "Id=" + Id +
                ", TypeName='" + TypeName + '\'' +
                ", Sort=" + Sort +
                '}';
    }
}
