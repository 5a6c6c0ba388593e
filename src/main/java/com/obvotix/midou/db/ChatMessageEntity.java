package com.obvotix.midou.db;

/**
 * A saved chat message, kept under its job. Text rows (msgType "1") keep content; the contact
 * card ("3") keeps phone1, phone2, contactType and contact; the job card ("4") keeps the job name in
 * phone1, the province in contactType and the salary in contact.
 */
public class ChatMessageEntity {
    /**
     * Null until inserted; the DAO then sets it to the SQLite row id.
     */
    private Long id;
    /**
     * Stored in the M_ID column, and not unique, so one job has many messages.
     */
    private String jobId;
    private String phone1;
    private String phone2;
    private String contactType;
    private String contact;
    private String content;
    private String sender;
    /**
     * "1" marks text, "3" the contact card and "4" the job card; the other fields are read
     * according to it.
     */
    private String msgType;

    public ChatMessageEntity(Long id, String jobId, String phone1, String phone2, String contactType,
                             String contact, String content, String sender, String msgType) {
        this.id = id;
        this.jobId = jobId;
        this.phone1 = phone1;
        this.phone2 = phone2;
        this.contactType = contactType;
        this.contact = contact;
        this.content = content;
        this.sender = sender;
        this.msgType = msgType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Used by the DAO after an insert.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getJobId() {
        return jobId;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getContactType() {
        return contactType;
    }

    public String getContact() {
        return contact;
    }

    public String getContent() {
        return content;
    }

    public String getSender() {
        return sender;
    }

    public String getMsgType() {
        return msgType;
    }
}
