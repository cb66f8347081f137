package jp.co.calsazo.eventos.db.event;

import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao;
import jp.co.calsazo.eventos.db.base.dao.ClientSettingsDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.MypageDao;
import jp.co.calsazo.eventos.db.base.dao.MypageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao;
import jp.co.calsazo.eventos.db.base.dao.OwnDomainDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao;
import jp.co.calsazo.eventos.db.base.dao.ShareAccountSettingDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.TermsDao;
import jp.co.calsazo.eventos.db.base.dao.TermsDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.AreaPushDao;
import jp.co.calsazo.eventos.db.event.dao.AreaPushDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BadgeDao;
import jp.co.calsazo.eventos.db.event.dao.BadgeDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothItemDao;
import jp.co.calsazo.eventos.db.event.dao.BoothItemDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryChannelDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao;
import jp.co.calsazo.eventos.db.event.dao.CommentaryProfileDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentContentsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.DocumentWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao;
import jp.co.calsazo.eventos.db.event.dao.LiveStreamDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao;
import jp.co.calsazo.eventos.db.event.dao.MatchViewerDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao;
import jp.co.calsazo.eventos.db.event.dao.NGWordsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SummaryWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketEntryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketEntryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketExclusiveSettingDao;
import jp.co.calsazo.eventos.db.event.dao.TicketExclusiveSettingDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao;
import jp.co.calsazo.eventos.db.event.dao.TicketLimitedDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao;
import jp.co.calsazo.eventos.db.event.dao.TicketListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetLargeCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetLargeCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetTicketDao;
import jp.co.calsazo.eventos.db.event.dao.TicketWidgetTicketDao_Impl;

/*
 * Holds the accessors that lazily create and cache each DAO instance for this
 * database, along with the cached fields they use.
 */
public final class ContentsDatabase_Impl extends ContentsDatabase {
    /**
     * Each cached DAO field is volatile so that the unlocked null check in its accessor only sees
     * a fully constructed object. Without volatile, another thread could get the reference before
     * the constructor's writes are visible to it. Every field starts null and is assigned at most
     * once, inside a synchronized block.
     */
    private volatile TermsDao _termsDao;

    private volatile TicketListDao _ticketListDao;

    private volatile TicketWidgetDao _ticketWidgetDao;

    private volatile TicketEntryDao _ticketEntryDao;

    private volatile TicketDao _ticketDao;

    private volatile TicketWidgetTicketDao _ticketWidgetTicketDao;

    private volatile TicketWidgetLargeCategoryDao _ticketWidgetLargeCategoryDao;

    private volatile SummaryWidgetDao _summaryWidgetDao;

    private volatile SummaryDetailDao _summaryDetailDao;

    private volatile MatchViewerDao _matchViewerDao;

    private volatile CommentaryBaseDao _commentaryBaseDao;

    private volatile CommentaryContentDao _commentaryContentDao;

    private volatile CommentaryChannelDao _commentaryChannelDao;

    private volatile CommentaryProfileDao _commentaryProfileDao;

    private volatile NGWordsDao _nGWordsDao;

    private volatile DocumentBaseDao _documentBaseDao;

    private volatile DocumentContentsDao _documentContentsDao;

    private volatile DocumentWidgetDao _documentWidgetDao;

    private volatile LiveStreamDao _liveStreamDao;

    private volatile TicketLimitedDao _ticketLimitedDao;

    private volatile BoothCategoryDao _boothCategoryDao;

    private volatile BadgeDao _badgeDao;

    private volatile MypageDao _mypageDao;

    private volatile ShareAccountSettingDao _shareAccountSettingDao;

    private volatile BoothItemDao _boothItemDao;

    private volatile TicketExclusiveSettingDao _ticketExclusiveSettingDao;

    private volatile OwnDomainDao _ownDomainDao;

    /**
     * Adding a DAO needs both a volatile field like these and an accessor with the same two null
     * checks. A non-volatile field can expose a half-built instance, and a missing inner check can
     * create a second one.
     */
    private volatile ClientSettingsDao _clientSettingsDao;

    private volatile AreaPushDao _areaPushDao;

    /**
     * Returns the one TermsDao for this database object, creating it on first use. Every accessor
     * below uses the same double-checked pattern. An unlocked read serves the common case, and a
     * locked re-check makes concurrent first callers share one instance.
     */
    @Override
    public TermsDao TermsDao() {
        // This fast path takes no lock. The field is read twice here, once for the check and once
        // for the return. Both reads see the same value because nothing in this class ever sets a
        // field back to null.
        if (_termsDao != null) {
            return _termsDao;
        } else {
            // All accessors lock on this database object. So the first creation of any one DAO
            // briefly blocks the first creation of every other DAO. Outside code that synchronizes
            // on this instance delays them as well.
            synchronized (this) {
                // This test is repeated under the lock because two threads can both pass the outer
                // null check. Without it, the second thread would overwrite the first thread's
                // instance, and callers would hold different DAO objects for the same database.
                if(_termsDao == null) {
                    // The DAO is built with this database instance, so the cache belongs to this
                    // object and not to the class. A separate ContentsDatabase_Impl builds and
                    // keeps its own set of DAOs.
                    _termsDao = new TermsDao_ContentsDatabase_Impl(this);
                }
                // This is returned while the lock is still held. The value is either the one just
                // stored or one stored earlier by another thread, and it is never null at this
                // point.
                return _termsDao;
            }
        }
    }

    /**
     * This accessor follows the same once-per-instance lazy creation as TermsDao, and every
     * accessor after it does the same. Only the field and the implementation class it constructs
     * differ.
     */
    @Override
    public TicketListDao TicketListDao() {
        if (_ticketListDao != null) {
            return _ticketListDao;
        } else {
            synchronized (this) {
                if(_ticketListDao == null) {
                    // The constructor runs while the database monitor is held. Any slow work done
                    // during construction holds up first access to all other DAOs of this
                    // database.
                    _ticketListDao = new TicketListDao_Impl(this);
                }
                return _ticketListDao;
            }
        }
    }

    @Override
    public TicketWidgetDao TicketWidgetDao() {
        if (_ticketWidgetDao != null) {
            return _ticketWidgetDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetDao == null) {
                    _ticketWidgetDao = new TicketWidgetDao_Impl(this);
                }
                return _ticketWidgetDao;
            }
        }
    }

    @Override
    public TicketEntryDao TicketEntryDao() {
        if (_ticketEntryDao != null) {
            return _ticketEntryDao;
        } else {
            synchronized (this) {
                if(_ticketEntryDao == null) {
                    _ticketEntryDao = new TicketEntryDao_Impl(this);
                }
                return _ticketEntryDao;
            }
        }
    }

    @Override
    public TicketDao TicketDao() {
        if (_ticketDao != null) {
            return _ticketDao;
        } else {
            synchronized (this) {
                if(_ticketDao == null) {
                    _ticketDao = new TicketDao_Impl(this);
                }
                return _ticketDao;
            }
        }
    }

    @Override
    public TicketWidgetTicketDao TicketWidgetTicketDao() {
        if (_ticketWidgetTicketDao != null) {
            return _ticketWidgetTicketDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetTicketDao == null) {
                    _ticketWidgetTicketDao = new TicketWidgetTicketDao_Impl(this);
                }
                return _ticketWidgetTicketDao;
            }
        }
    }

    @Override
    public TicketWidgetLargeCategoryDao TicketWidgetLargeCategoryDao() {
        if (_ticketWidgetLargeCategoryDao != null) {
            return _ticketWidgetLargeCategoryDao;
        } else {
            synchronized (this) {
                if(_ticketWidgetLargeCategoryDao == null) {
                    _ticketWidgetLargeCategoryDao = new TicketWidgetLargeCategoryDao_Impl(this);
                }
                return _ticketWidgetLargeCategoryDao;
            }
        }
    }

    @Override
    public SummaryWidgetDao SummaryWidgetDao() {
        if (_summaryWidgetDao != null) {
            return _summaryWidgetDao;
        } else {
            synchronized (this) {
                if(_summaryWidgetDao == null) {
                    _summaryWidgetDao = new SummaryWidgetDao_Impl(this);
                }
                return _summaryWidgetDao;
            }
        }
    }

    @Override
    public SummaryDetailDao SummaryDetailDao() {
        if (_summaryDetailDao != null) {
            return _summaryDetailDao;
        } else {
            synchronized (this) {
                if(_summaryDetailDao == null) {
                    _summaryDetailDao = new SummaryDetailDao_Impl(this);
                }
                return _summaryDetailDao;
            }
        }
    }

    @Override
    public MatchViewerDao MatchViewerDao() {
        if (_matchViewerDao != null) {
            return _matchViewerDao;
        } else {
            synchronized (this) {
                if(_matchViewerDao == null) {
                    _matchViewerDao = new MatchViewerDao_Impl(this);
                }
                return _matchViewerDao;
            }
        }
    }

    @Override
    public CommentaryBaseDao CommentaryBaseDao() {
        if (_commentaryBaseDao != null) {
            return _commentaryBaseDao;
        } else {
            synchronized (this) {
                if(_commentaryBaseDao == null) {
                    _commentaryBaseDao = new CommentaryBaseDao_Impl(this);
                }
                return _commentaryBaseDao;
            }
        }
    }

    @Override
    public CommentaryContentDao CommentaryContentDao() {
        if (_commentaryContentDao != null) {
            return _commentaryContentDao;
        } else {
            synchronized (this) {
                if(_commentaryContentDao == null) {
                    _commentaryContentDao = new CommentaryContentDao_Impl(this);
                }
                return _commentaryContentDao;
            }
        }
    }

    @Override
    public CommentaryChannelDao CommentaryChannelDao() {
        if (_commentaryChannelDao != null) {
            return _commentaryChannelDao;
        } else {
            synchronized (this) {
                if(_commentaryChannelDao == null) {
                    _commentaryChannelDao = new CommentaryChannelDao_Impl(this);
                }
                return _commentaryChannelDao;
            }
        }
    }

    @Override
    public CommentaryProfileDao CommentaryProfileDao() {
        if (_commentaryProfileDao != null) {
            return _commentaryProfileDao;
        } else {
            synchronized (this) {
                if(_commentaryProfileDao == null) {
                    _commentaryProfileDao = new CommentaryProfileDao_Impl(this);
                }
                return _commentaryProfileDao;
            }
        }
    }

    @Override
    public NGWordsDao NGWordsDao() {
        if (_nGWordsDao != null) {
            return _nGWordsDao;
        } else {
            synchronized (this) {
                if(_nGWordsDao == null) {
                    _nGWordsDao = new NGWordsDao_Impl(this);
                }
                return _nGWordsDao;
            }
        }
    }

    @Override
    public DocumentBaseDao DocumentBaseDao() {
        if (_documentBaseDao != null) {
            return _documentBaseDao;
        } else {
            synchronized (this) {
                if(_documentBaseDao == null) {
                    _documentBaseDao = new DocumentBaseDao_Impl(this);
                }
                return _documentBaseDao;
            }
        }
    }

    @Override
    public DocumentContentsDao DocumentContentsDao() {
        if (_documentContentsDao != null) {
            return _documentContentsDao;
        } else {
            synchronized (this) {
                if(_documentContentsDao == null) {
                    _documentContentsDao = new DocumentContentsDao_Impl(this);
                }
                return _documentContentsDao;
            }
        }
    }

    @Override
    public DocumentWidgetDao DocumentWidgetDao() {
        if (_documentWidgetDao != null) {
            return _documentWidgetDao;
        } else {
            synchronized (this) {
                if(_documentWidgetDao == null) {
                    _documentWidgetDao = new DocumentWidgetDao_Impl(this);
                }
                return _documentWidgetDao;
            }
        }
    }

    @Override
    public LiveStreamDao LiveStreamDao() {
        if (_liveStreamDao != null) {
            return _liveStreamDao;
        } else {
            synchronized (this) {
                if(_liveStreamDao == null) {
                    _liveStreamDao = new LiveStreamDao_Impl(this);
                }
                return _liveStreamDao;
            }
        }
    }

    @Override
    public TicketLimitedDao TicketLimitedDao() {
        if (_ticketLimitedDao != null) {
            return _ticketLimitedDao;
        } else {
            synchronized (this) {
                if(_ticketLimitedDao == null) {
                    _ticketLimitedDao = new TicketLimitedDao_Impl(this);
                }
                return _ticketLimitedDao;
            }
        }
    }

    @Override
    public BoothCategoryDao BoothCategoryDao() {
        if (_boothCategoryDao != null) {
            return _boothCategoryDao;
        } else {
            synchronized (this) {
                if(_boothCategoryDao == null) {
                    _boothCategoryDao = new BoothCategoryDao_Impl(this);
                }
                return _boothCategoryDao;
            }
        }
    }

    @Override
    public BadgeDao BadgeDao() {
        if (_badgeDao != null) {
            return _badgeDao;
        } else {
            synchronized (this) {
                if(_badgeDao == null) {
                    _badgeDao = new BadgeDao_Impl(this);
                }
                return _badgeDao;
            }
        }
    }

    /**
     * MypageDao comes from the base dao package. Like TermsDao, ShareAccountSettingDao,
     * OwnDomainDao and ClientSettingsDao, it is built from a class carrying the ContentsDatabase
     * suffix rather than a plain _Impl. When changing these five, keep that pairing of interface
     * and implementation.
     */
    @Override
    public MypageDao MypageDao() {
        if (_mypageDao != null) {
            return _mypageDao;
        } else {
            synchronized (this) {
                if(_mypageDao == null) {
                    // The cached field has the interface type, so callers only ever see MypageDao,
                    // whichever implementation class is constructed here.
                    _mypageDao = new MypageDao_ContentsDatabase_Impl(this);
                }
                return _mypageDao;
            }
        }
    }

    @Override
    public ShareAccountSettingDao ShareAccountSettingDao() {
        if (_shareAccountSettingDao != null) {
            return _shareAccountSettingDao;
        } else {
            synchronized (this) {
                if(_shareAccountSettingDao == null) {
                    _shareAccountSettingDao = new ShareAccountSettingDao_ContentsDatabase_Impl(this);
                }
                return _shareAccountSettingDao;
            }
        }
    }

    @Override
    public BoothItemDao BoothItemDao() {
        if (_boothItemDao != null) {
            return _boothItemDao;
        } else {
            synchronized (this) {
                if(_boothItemDao == null) {
                    _boothItemDao = new BoothItemDao_Impl(this);
                }
                return _boothItemDao;
            }
        }
    }

    @Override
    public TicketExclusiveSettingDao TicketExclusiveSettingDao() {
        if (_ticketExclusiveSettingDao != null) {
            return _ticketExclusiveSettingDao;
        } else {
            synchronized (this) {
                if(_ticketExclusiveSettingDao == null) {
                    _ticketExclusiveSettingDao = new TicketExclusiveSettingDao_Impl(this);
                }
                return _ticketExclusiveSettingDao;
            }
        }
    }

    @Override
    public OwnDomainDao OwnDomainDao() {
        if (_ownDomainDao != null) {
            return _ownDomainDao;
        } else {
            synchronized (this) {
                if(_ownDomainDao == null) {
                    _ownDomainDao = new OwnDomainDao_ContentsDatabase_Impl(this);
                }
                return _ownDomainDao;
            }
        }
    }

    @Override
    public ClientSettingsDao ClientSettingsDao() {
        if (_clientSettingsDao != null) {
            return _clientSettingsDao;
        } else {
            synchronized (this) {
                if(_clientSettingsDao == null) {
                    _clientSettingsDao = new ClientSettingsDao_ContentsDatabase_Impl(this);
                }
                return _clientSettingsDao;
            }
        }
    }

    /**
     * This is the last accessor. The cached instance lives as long as this database object,
     * because no code here clears or replaces it once it is set.
     */
    @Override
    public AreaPushDao AreaPushDao() {
        if (_areaPushDao != null) {
            return _areaPushDao;
        } else {
            synchronized (this) {
                if(_areaPushDao == null) {
                    _areaPushDao = new AreaPushDao_Impl(this);
                }
                return _areaPushDao;
            }
        }
    }
}
