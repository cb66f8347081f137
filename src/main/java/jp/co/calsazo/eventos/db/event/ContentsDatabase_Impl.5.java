package jp.co.calsazo.eventos.db.event;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao;
import jp.co.calsazo.eventos.db.base.dao.ChatDataSourceDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao;
import jp.co.calsazo.eventos.db.base.dao.InformationBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationDao;
import jp.co.calsazo.eventos.db.base.dao.InformationDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.InformationWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.LoginDao;
import jp.co.calsazo.eventos.db.base.dao.LoginDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao;
import jp.co.calsazo.eventos.db.base.dao.ProfileShareDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.UnitedWebLinkWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkBaseDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebLinkWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao;
import jp.co.calsazo.eventos.db.base.dao.WebPageWidgetDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.BoothWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.CouponWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao;
import jp.co.calsazo.eventos.db.event.dao.LiveMapDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetCategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.SnsWidgetDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao;
import jp.co.calsazo.eventos.db.event.dao.StampBaseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao;
import jp.co.calsazo.eventos.db.event.dao.StampContentDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampListDao;
import jp.co.calsazo.eventos.db.event.dao.StampListDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao;
import jp.co.calsazo.eventos.db.event.dao.StampPrizeDetailDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao;
import jp.co.calsazo.eventos.db.event.dao.StampWidgetDao_Impl;

/**
 * Holds one lazily created DAO per interface for this database object. Each accessor builds its
 * DAO on first call, passing this database in, and returns that same instance afterwards. Nothing
 * in this class sets a field back to null, so a DAO lives as long as the database object.
 */
public final class ContentsDatabase_Impl extends ContentsDatabase {
  /**
   * Every DAO field is volatile so the unlocked read in its accessor sees a fully constructed
   * object. Without it, the double-checked locking below could hand another thread a reference to
   * a DAO whose constructor has not finished.
   */
  private volatile InformationDao _informationDao;

  private volatile InformationBaseDao _informationBaseDao;

  private volatile InformationWidgetDao _informationWidgetDao;

  private volatile WebLinkDao _webLinkDao;

  private volatile WebLinkBaseDao _webLinkBaseDao;

  private volatile WebLinkWidgetDao _webLinkWidgetDao;

  private volatile UnitedWebLinkDao _unitedWebLinkDao;

  private volatile UnitedWebLinkBaseDao _unitedWebLinkBaseDao;

  private volatile UnitedWebLinkWidgetDao _unitedWebLinkWidgetDao;

  private volatile WebPageDao _webPageDao;

  private volatile WebPageWidgetDao _webPageWidgetDao;

  private volatile ChatDataSourceDao _chatDataSourceDao;

  private volatile BoothWidgetDao _boothWidgetDao;

  private volatile ScheduleWidgetDao _scheduleWidgetDao;

  private volatile SnsWidgetDao _snsWidgetDao;

  private volatile QuestionnaireWidgetDao _questionnaireWidgetDao;

  private volatile CouponWidgetDao _couponWidgetDao;

  private volatile BoothWidgetCategoryDao _boothWidgetCategoryDao;

  private volatile ScheduleWidgetCategoryDao _scheduleWidgetCategoryDao;

  private volatile LiveMapDao _liveMapDao;

  private volatile StampWidgetDao _stampWidgetDao;

  private volatile StampContentDao _stampContentDao;

  private volatile StampBaseDao _stampBaseDao;

  private volatile StampPrizeDetailDao _stampPrizeDetailDao;

  private volatile StampListDao _stampListDao;

  private volatile ProfileShareDao _profileShareDao;

  private volatile LoginDao _loginDao;

  @Override
  public InformationDao InformationDao() {
    // This is the fast path: once the DAO exists, calls take no lock at all.
    if (_informationDao != null) {
      return _informationDao;
    } else {
      // All accessors lock on the database object itself. First-time creation of different DAOs
      // therefore runs one at a time, and any outside code holding this monitor delays them. After
      // creation the lock is no longer reached.
      synchronized(this) {
        // This second check is needed because another thread may have created the DAO between the
        // unlocked check and taking the lock. Without it, two instances would be built and the
        // later one would replace the earlier one, which a caller might already hold.
        if(_informationDao == null) {
          // The DAO keeps a reference to this database, so each database instance gets its own
          // DAO, not one shared across databases.
          _informationDao = new InformationDao_ContentsDatabase_Impl(this);
        }
        // The field is read under the lock here, so the thread that lost the race returns the
        // instance the winner stored.
        return _informationDao;
      }
    }
  }

  /**
   * Follows the same single-instance, double-checked pattern as InformationDao(), and so do all
   * the accessors below. A new accessor needs its own volatile field and both null checks.
   */
  @Override
  public InformationBaseDao InformationBaseDao() {
    if (_informationBaseDao != null) {
      return _informationBaseDao;
    } else {
      synchronized(this) {
        if(_informationBaseDao == null) {
          _informationBaseDao = new InformationBaseDao_ContentsDatabase_Impl(this);
        }
        return _informationBaseDao;
      }
    }
  }

  @Override
  public InformationWidgetDao InformationWidgetDao() {
    if (_informationWidgetDao != null) {
      return _informationWidgetDao;
    } else {
      synchronized(this) {
        if(_informationWidgetDao == null) {
          _informationWidgetDao = new InformationWidgetDao_ContentsDatabase_Impl(this);
        }
        return _informationWidgetDao;
      }
    }
  }

  @Override
  public WebLinkDao WebLinkDao() {
    if (_webLinkDao != null) {
      return _webLinkDao;
    } else {
      synchronized(this) {
        if(_webLinkDao == null) {
          _webLinkDao = new WebLinkDao_ContentsDatabase_Impl(this);
        }
        return _webLinkDao;
      }
    }
  }

  @Override
  public WebLinkBaseDao WebLinkBaseDao() {
    if (_webLinkBaseDao != null) {
      return _webLinkBaseDao;
    } else {
      synchronized(this) {
        if(_webLinkBaseDao == null) {
          _webLinkBaseDao = new WebLinkBaseDao_ContentsDatabase_Impl(this);
        }
        return _webLinkBaseDao;
      }
    }
  }

  @Override
  public WebLinkWidgetDao WebLinkWidgetDao() {
    if (_webLinkWidgetDao != null) {
      return _webLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_webLinkWidgetDao == null) {
          _webLinkWidgetDao = new WebLinkWidgetDao_ContentsDatabase_Impl(this);
        }
        return _webLinkWidgetDao;
      }
    }
  }

  @Override
  public UnitedWebLinkDao UnitedWebLinkDao() {
    if (_unitedWebLinkDao != null) {
      return _unitedWebLinkDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkDao == null) {
          _unitedWebLinkDao = new UnitedWebLinkDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkDao;
      }
    }
  }

  @Override
  public UnitedWebLinkBaseDao UnitedWebLinkBaseDao() {
    if (_unitedWebLinkBaseDao != null) {
      return _unitedWebLinkBaseDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkBaseDao == null) {
          _unitedWebLinkBaseDao = new UnitedWebLinkBaseDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkBaseDao;
      }
    }
  }

  @Override
  public UnitedWebLinkWidgetDao UnitedWebLinkWidgetDao() {
    if (_unitedWebLinkWidgetDao != null) {
      return _unitedWebLinkWidgetDao;
    } else {
      synchronized(this) {
        if(_unitedWebLinkWidgetDao == null) {
          _unitedWebLinkWidgetDao = new UnitedWebLinkWidgetDao_ContentsDatabase_Impl(this);
        }
        return _unitedWebLinkWidgetDao;
      }
    }
  }

  @Override
  public WebPageDao WebPageDao() {
    if (_webPageDao != null) {
      return _webPageDao;
    } else {
      synchronized(this) {
        if(_webPageDao == null) {
          _webPageDao = new WebPageDao_ContentsDatabase_Impl(this);
        }
        return _webPageDao;
      }
    }
  }

  @Override
  public WebPageWidgetDao WebPageWidgetDao() {
    if (_webPageWidgetDao != null) {
      return _webPageWidgetDao;
    } else {
      synchronized(this) {
        if(_webPageWidgetDao == null) {
          _webPageWidgetDao = new WebPageWidgetDao_ContentsDatabase_Impl(this);
        }
        return _webPageWidgetDao;
      }
    }
  }

  /**
   * This is the last accessor here whose DAO class carries this database's name. Those interfaces
   * live in the base dao package.
   */
  @Override
  public ChatDataSourceDao ChatDataSourceDao() {
    if (_chatDataSourceDao != null) {
      return _chatDataSourceDao;
    } else {
      synchronized(this) {
        if(_chatDataSourceDao == null) {
          _chatDataSourceDao = new ChatDataSourceDao_ContentsDatabase_Impl(this);
        }
        return _chatDataSourceDao;
      }
    }
  }

  /**
   * From here to LiveMapDao() and the stamp accessors, the interfaces come from the event dao
   * package, and their classes use the plain _Impl suffix.
   */
  @Override
  public BoothWidgetDao BoothWidgetDao() {
    if (_boothWidgetDao != null) {
      return _boothWidgetDao;
    } else {
      synchronized(this) {
        if(_boothWidgetDao == null) {
          _boothWidgetDao = new BoothWidgetDao_Impl(this);
        }
        return _boothWidgetDao;
      }
    }
  }

  @Override
  public ScheduleWidgetDao ScheduleWidgetDao() {
    if (_scheduleWidgetDao != null) {
      return _scheduleWidgetDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetDao == null) {
          _scheduleWidgetDao = new ScheduleWidgetDao_Impl(this);
        }
        return _scheduleWidgetDao;
      }
    }
  }

  @Override
  public SnsWidgetDao SnsWidgetDao() {
    if (_snsWidgetDao != null) {
      return _snsWidgetDao;
    } else {
      synchronized(this) {
        if(_snsWidgetDao == null) {
          _snsWidgetDao = new SnsWidgetDao_Impl(this);
        }
        return _snsWidgetDao;
      }
    }
  }

  @Override
  public QuestionnaireWidgetDao QuestionnaireWidgetDao() {
    if (_questionnaireWidgetDao != null) {
      return _questionnaireWidgetDao;
    } else {
      synchronized(this) {
        if(_questionnaireWidgetDao == null) {
          _questionnaireWidgetDao = new QuestionnaireWidgetDao_Impl(this);
        }
        return _questionnaireWidgetDao;
      }
    }
  }

  @Override
  public CouponWidgetDao CouponWidgetDao() {
    if (_couponWidgetDao != null) {
      return _couponWidgetDao;
    } else {
      synchronized(this) {
        if(_couponWidgetDao == null) {
          _couponWidgetDao = new CouponWidgetDao_Impl(this);
        }
        return _couponWidgetDao;
      }
    }
  }

  @Override
  public BoothWidgetCategoryDao BoothWidgetCategoryDao() {
    if (_boothWidgetCategoryDao != null) {
      return _boothWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_boothWidgetCategoryDao == null) {
          _boothWidgetCategoryDao = new BoothWidgetCategoryDao_Impl(this);
        }
        return _boothWidgetCategoryDao;
      }
    }
  }

  @Override
  public ScheduleWidgetCategoryDao ScheduleWidgetCategoryDao() {
    if (_scheduleWidgetCategoryDao != null) {
      return _scheduleWidgetCategoryDao;
    } else {
      synchronized(this) {
        if(_scheduleWidgetCategoryDao == null) {
          _scheduleWidgetCategoryDao = new ScheduleWidgetCategoryDao_Impl(this);
        }
        return _scheduleWidgetCategoryDao;
      }
    }
  }

  @Override
  public LiveMapDao LiveMapDao() {
    if (_liveMapDao != null) {
      return _liveMapDao;
    } else {
      synchronized(this) {
        if(_liveMapDao == null) {
          _liveMapDao = new LiveMapDao_Impl(this);
        }
        return _liveMapDao;
      }
    }
  }

  @Override
  public StampWidgetDao StampWidgetDao() {
    if (_stampWidgetDao != null) {
      return _stampWidgetDao;
    } else {
      synchronized(this) {
        if(_stampWidgetDao == null) {
          _stampWidgetDao = new StampWidgetDao_Impl(this);
        }
        return _stampWidgetDao;
      }
    }
  }

  @Override
  public StampContentDao StampContentDao() {
    if (_stampContentDao != null) {
      return _stampContentDao;
    } else {
      synchronized(this) {
        if(_stampContentDao == null) {
          _stampContentDao = new StampContentDao_Impl(this);
        }
        return _stampContentDao;
      }
    }
  }

  @Override
  public StampBaseDao StampBaseDao() {
    if (_stampBaseDao != null) {
      return _stampBaseDao;
    } else {
      synchronized(this) {
        if(_stampBaseDao == null) {
          _stampBaseDao = new StampBaseDao_Impl(this);
        }
        return _stampBaseDao;
      }
    }
  }

  @Override
  public StampPrizeDetailDao StampPrizeDetailDao() {
    if (_stampPrizeDetailDao != null) {
      return _stampPrizeDetailDao;
    } else {
      synchronized(this) {
        if(_stampPrizeDetailDao == null) {
          _stampPrizeDetailDao = new StampPrizeDetailDao_Impl(this);
        }
        return _stampPrizeDetailDao;
      }
    }
  }

  @Override
  public StampListDao StampListDao() {
    if (_stampListDao != null) {
      return _stampListDao;
    } else {
      synchronized(this) {
        if(_stampListDao == null) {
          _stampListDao = new StampListDao_Impl(this);
        }
        return _stampListDao;
      }
    }
  }

  /**
   * ProfileShareDao and LoginDao are again base-package interfaces and use the class named with
   * this database. Keep the naming in line with that package when adding a DAO.
   */
  @Override
  public ProfileShareDao ProfileShareDao() {
    if (_profileShareDao != null) {
      return _profileShareDao;
    } else {
      synchronized(this) {
        if(_profileShareDao == null) {
          _profileShareDao = new ProfileShareDao_ContentsDatabase_Impl(this);
        }
        return _profileShareDao;
      }
    }
  }

  @Override
  public LoginDao LoginDao() {
    if (_loginDao != null) {
      return _loginDao;
    } else {
      synchronized(this) {
        if(_loginDao == null) {
          _loginDao = new LoginDao_ContentsDatabase_Impl(this);
        }
        return _loginDao;
      }
    }
  }
}
