/*
 * Holds one task record: its id, type, name and link, its reward and status codes, its start, end
 * and finish times as Strings, and a processing count. It only stores and returns values, is
 * filled by the twelve-argument constructor or the setters, and toString prints every field.
 */
package com.taldalin.app.shopkeeper.entity;

public class Tasks{
    /**
     * Leaves the numeric fields 0 and the String fields null.
     */
    public Tasks() {
    }

    /**
     * The arguments match the field declaration order one-to-one. Many share a type: approach, id,
     * rewards, status, taskTypeId and processingTimes are int, and the times, names and URL are
     * String. A misplaced argument therefore still compiles and lands in the wrong field.
     */
    public Tasks(int approach, String endTime, int id,
                 int rewards, String startTime, int status,
                 String taskName, int taskTypeId, String taskTypeName,
                 String taskUrl, String finishedTime,int processingTimes) {
        Approach = approach;
        EndTime = endTime;
        Id = id;
        Rewards = rewards;
        StartTime = startTime;
        Status = status;
        TaskName = taskName;
        TaskTypeId = taskTypeId;
        TaskTypeName = taskTypeName;
        TaskUrl = taskUrl;
        FinishedTime = finishedTime;
        ProcessingTimes = processingTimes;
    }

    /**
     * The fields are declared after the constructors, but Java sets them to their defaults before
     * any constructor body runs, so the layout does not affect the assignments above.
     */
    private int Approach;
    private String EndTime;
    private int Id;
    private int Rewards;
    /**
     * StartTime, EndTime and FinishedTime are raw Strings, so no order between them is enforced
     * here, and comparing them requires the caller to parse them.
     */
    private String StartTime;
    private  int Status;
    private String TaskName;
    private int TaskTypeId;
    private String TaskTypeName;
    private String TaskUrl;
    private String FinishedTime;
    /**
     * ProcessingTimes changes only through the constructor or its setter; nothing in this class
     * increments it.
     */
    private int ProcessingTimes;

    public int getApproach() {
        return Approach;
    }

    public void setApproach(int approach) {
        Approach = approach;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getRewards() {
        return Rewards;
    }

    public void setRewards(int rewards) {
        Rewards = rewards;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public int getTaskTypeId() {
        return TaskTypeId;
    }

    public void setTaskTypeId(int taskTypeId) {
        TaskTypeId = taskTypeId;
    }

    public String getTaskTypeName() {
        return TaskTypeName;
    }

    public void setTaskTypeName(String taskTypeName) {
        TaskTypeName = taskTypeName;
    }

    public String getTaskUrl() {
        return TaskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        TaskUrl = taskUrl;
    }

    public String getFinishedTime() {
        return FinishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        FinishedTime = finishedTime;
    }

    public int getProcessingTimes() {
        return ProcessingTimes;
    }

    public void setProcessingTimes(int processingTimes) {
        ProcessingTimes = processingTimes;
    }

    /**
     * Prints every field in declaration order and quotes the String values.
     */
    @Override
    public String toString() {
        return "Tasks{" +
                "Approach=" + Approach +
                ", EndTime='" + EndTime + '\'' +
                ", Id=" + Id +
                ", Rewards=" + Rewards +
                ", StartTime='" + StartTime + '\'' +
                ", Status=" + Status +
                ", TaskName='" + TaskName + '\'' +
                ", TaskTypeId=" + TaskTypeId +
                ", TaskTypeName='" + TaskTypeName + '\'' +
                ", TaskUrl='" + TaskUrl + '\'' +
                ", FinishedTime='" + FinishedTime + '\'' +
                ", ProcessingTimes=" + ProcessingTimes +
                '}';
    }
}
