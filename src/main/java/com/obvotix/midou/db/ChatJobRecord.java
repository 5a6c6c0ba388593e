/*
 * Holds one chat-list row as a plain object for ChatJobRecordDao. The DAO builds it from a cursor
 * through the full constructor and reads it back through the getters. The id is the only value
 * that changes after construction.
 */
package com.obvotix.midou.db;

/**
 * One row of the chat list: a job's chat with its last message, kept once per job.
 */
public class ChatJobRecord {
    /**
     * The id is null until the row is inserted; the DAO then stores the generated row id through
     * setId.
     */
    private Long id;
    /**
     * Unique in the table, so saving a record for an existing job replaces its row.
     */
    private String jobId;
    private String content;
    private String name;
    private String type;
    private String img;
    private String time;
    private String companyName;
    private String workName;

    /**
     * The argument order matches the table's column order, as the DAO's readEntity relies on.
     */
    public ChatJobRecord(Long id, String jobId, String content, String name, String type, String img,
                         String time, String companyName, String workName) {
        this.id = id;
        this.jobId = jobId;
        this.content = content;
        this.name = name;
        this.type = type;
        this.img = img;
        this.time = time;
        this.companyName = companyName;
        this.workName = workName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getTime() {
        return time;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getWorkName() {
        return workName;
    }
}
