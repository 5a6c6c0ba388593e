/*
 * Builds one DAO for each table from the configs registered by DaoMaster and gives callers typed
 * access to them. Each session clones the configs so that its identity scope belongs to it alone.
 */
package com.obvotix.midou.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The chat database's DAOs, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    private final ChatMessageEntityDao chatMessageDao;
    private final ChatJobRecordDao chatJobRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning keeps this session's identity scope apart from every other session's. get
        // returns null, and clone then fails, if the map lacks this DAO class.
        DaoConfig messageConfig = daoConfigMap.get(ChatMessageEntityDao.class).clone();
        // The scope type given by DaoMaster decides whether loaded entities are cached per
        // session.
        messageConfig.initIdentityScope(type);
        DaoConfig recordConfig = daoConfigMap.get(ChatJobRecordDao.class).clone();
        recordConfig.initIdentityScope(type);
        chatMessageDao = new ChatMessageEntityDao(messageConfig, this);
        chatJobRecordDao = new ChatJobRecordDao(recordConfig, this);
        // Mapping each entity class to its DAO lets generic session calls such as insert find the
        // right table.
        registerDao(ChatMessageEntity.class, chatMessageDao);
        registerDao(ChatJobRecord.class, chatJobRecordDao);
    }

    public ChatMessageEntityDao getChatMessageDao() {
        return chatMessageDao;
    }

    public ChatJobRecordDao getChatJobRecordDao() {
        return chatJobRecordDao;
    }
}
