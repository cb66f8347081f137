package jp.co.calsazo.eventos.db.event;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao;
import jp.co.calsazo.eventos.db.base.dao.AppvisorPushDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao;
import jp.co.calsazo.eventos.db.base.dao.ContentModulesDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao;
import jp.co.calsazo.eventos.db.base.dao.ContentUpdatedAtDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao;
import jp.co.calsazo.eventos.db.base.dao.ContentsInfoDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao;
import jp.co.calsazo.eventos.db.base.dao.ForceUpdateDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ImageDao;
import jp.co.calsazo.eventos.db.base.dao.ImageDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao;
import jp.co.calsazo.eventos.db.base.dao.PasscodeDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao;
import jp.co.calsazo.eventos.db.base.dao.ThemeColorDao_ContentsDatabase_Impl;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao;
import jp.co.calsazo.eventos.db.event.dao.AdvertiseDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao;
import jp.co.calsazo.eventos.db.event.dao.GaldeliaDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.BoothDao;
import jp.co.calsazo.eventos.db.event.dao.BoothDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao;
import jp.co.calsazo.eventos.db.event.dao.CategoryDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.CouponDao;
import jp.co.calsazo.eventos.db.event.dao.CouponDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DigestDao;
import jp.co.calsazo.eventos.db.event.dao.DigestDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao;
import jp.co.calsazo.eventos.db.event.dao.DivisionDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.EventDao;
import jp.co.calsazo.eventos.db.event.dao.EventDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao;
import jp.co.calsazo.eventos.db.event.dao.FavoriteContentsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao;
import jp.co.calsazo.eventos.db.event.dao.GeneralWebDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.LinkDao;
import jp.co.calsazo.eventos.db.event.dao.LinkDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao;
import jp.co.calsazo.eventos.db.event.dao.MapLinkDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.MenuDao;
import jp.co.calsazo.eventos.db.event.dao.MenuDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao;
import jp.co.calsazo.eventos.db.event.dao.NumberedTicketDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao;
import jp.co.calsazo.eventos.db.event.dao.PlaceDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao;
import jp.co.calsazo.eventos.db.event.dao.QuestionnaireDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao;
import jp.co.calsazo.eventos.db.event.dao.ReportRssDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao;
import jp.co.calsazo.eventos.db.event.dao.ScheduleDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.SnsDao;
import jp.co.calsazo.eventos.db.event.dao.SnsDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao;
import jp.co.calsazo.eventos.db.event.dao.StaffAnnouncementDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TabDao;
import jp.co.calsazo.eventos.db.event.dao.TabDao_Impl;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao;
import jp.co.calsazo.eventos.db.event.dao.TweetMarqueeDao_Impl;

/**
 * Holds the backing fields for the data-access objects and their lazily created
 * accessor methods, plus the auto-migration hooks.
 */
public final class ContentsDatabase_Impl extends ContentsDatabase {
  /**
   * Every DAO field below is volatile because the accessors read it outside the lock. Without
   * volatile, a thread could see a non-null reference before the DAO's constructor writes are
   * visible to it. Each field starts null and is written at most once, inside synchronized(this),
   * and is never cleared afterwards.
   */
  private volatile ContentUpdatedAtDao _contentUpdatedAtDao;

  private volatile EventDao _eventDao;

  private volatile ContentsInfoDao _contentsInfoDao;

  private volatile PasscodeDao _passcodeDao;

  private volatile TabDao _tabDao;

  private volatile MenuDao _menuDao;

  private volatile DigestDao _digestDao;

  private volatile CategoryDao _categoryDao;

  private volatile ImageDao _imageDao;

  private volatile BoothDao _boothDao;

  private volatile ScheduleDao _scheduleDao;

  private volatile SnsDao _snsDao;

  private volatile LinkDao _linkDao;

  private volatile TweetMarqueeDao _tweetMarqueeDao;

  private volatile QuestionnaireDao _questionnaireDao;

  private volatile AdvertiseDao _advertiseDao;

  private volatile GeneralWebDao _generalWebDao;

  private volatile DivisionDao _divisionDao;

  private volatile PlaceDao _placeDao;

  private volatile ThemeColorDao _themeColorDao;

  private volatile StaffAnnouncementDao _staffAnnouncementDao;

  private volatile CouponDao _couponDao;

  private volatile MapLinkDao _mapLinkDao;

  private volatile FavoriteContentsDao _favoriteContentsDao;

  private volatile ContentModulesDao _contentModulesDao;

  private volatile NumberedTicketDao _numberedTicketDao;

  private volatile AppvisorPushDao _appvisorPushDao;

  private volatile GaldeliaDao _galdeliaDao;

  private volatile ReportRssDao _reportRssDao;

  private volatile ForceUpdateDao _forceUpdateDao;

  /**
   * Reports which AutoMigrationSpec classes Room must be given before it can run auto-migrations;
   * here there are none.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration needs a spec class, so the set is empty. A new HashSet is made on each
    // call, so changes a caller makes to it do not carry over to the next call.
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _specsSet;
  }

  /**
   * Returns the auto-migrations Room applies on top of any manual Migration objects; here the list
   * is always empty.
   */
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so a caller that tries to
    // add or remove entries gets UnsupportedOperationException. The autoMigrationSpecs argument is
    // not read because there are no auto-migrations to build from it.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Returns the single ContentUpdatedAtDao for this database, creating it on first use.
   */
  @Override
  public ContentUpdatedAtDao ContentUpdatedAtDao() {
    // Once the field is set, it is returned without locking. The second null check inside the lock
    // stops two threads that both saw null from each creating an instance, so every caller gets
    // the same DAO for this database object. All accessors below follow this pattern; dropping
    // either check or the volatile modifier breaks that guarantee.
    if (_contentUpdatedAtDao != null) {
      return _contentUpdatedAtDao;
    } else {
      // All accessors lock on the database object itself. First-time creation of different DAOs is
      // therefore serialized, and any other code that synchronizes on this instance contends with
      // it.
      synchronized(this) {
        if(_contentUpdatedAtDao == null) {
          // DAOs from the db.base.dao package are built from classes whose names end in this
          // database's name, while the event DAOs use the plain _Impl classes. When adding an
          // accessor, construct the class that matches the DAO's package in the same way.
          _contentUpdatedAtDao = new ContentUpdatedAtDao_ContentsDatabase_Impl(this);
        }
        return _contentUpdatedAtDao;
      }
    }
  }

  /**
   * Returns the single EventDao for this database, creating it on first use.
   */
  @Override
  public EventDao EventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          // The DAO receives this database and stays cached for its lifetime. Another
          // ContentsDatabase_Impl instance gets its own separate set of DAOs, because the fields
          // are per instance.
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public ContentsInfoDao ContentsInfoDao() {
    if (_contentsInfoDao != null) {
      return _contentsInfoDao;
    } else {
      synchronized(this) {
        if(_contentsInfoDao == null) {
          _contentsInfoDao = new ContentsInfoDao_ContentsDatabase_Impl(this);
        }
        return _contentsInfoDao;
      }
    }
  }

  @Override
  public TabDao TabDao() {
    if (_tabDao != null) {
      return _tabDao;
    } else {
      synchronized(this) {
        if(_tabDao == null) {
          _tabDao = new TabDao_Impl(this);
        }
        return _tabDao;
      }
    }
  }

  @Override
  public MenuDao MenuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  @Override
  public DigestDao DigestDao() {
    if (_digestDao != null) {
      return _digestDao;
    } else {
      synchronized(this) {
        if(_digestDao == null) {
          _digestDao = new DigestDao_Impl(this);
        }
        return _digestDao;
      }
    }
  }

  @Override
  public ImageDao ImageDao() {
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_ContentsDatabase_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  @Override
  public BoothDao BoothDao() {
    if (_boothDao != null) {
      return _boothDao;
    } else {
      synchronized(this) {
        if(_boothDao == null) {
          _boothDao = new BoothDao_Impl(this);
        }
        return _boothDao;
      }
    }
  }

  @Override
  public ScheduleDao ScheduleDao() {
    if (_scheduleDao != null) {
      return _scheduleDao;
    } else {
      synchronized(this) {
        if(_scheduleDao == null) {
          _scheduleDao = new ScheduleDao_Impl(this);
        }
        return _scheduleDao;
      }
    }
  }

  @Override
  public LinkDao LinkDao() {
    if (_linkDao != null) {
      return _linkDao;
    } else {
      synchronized(this) {
        if(_linkDao == null) {
          _linkDao = new LinkDao_Impl(this);
        }
        return _linkDao;
      }
    }
  }

  @Override
  public SnsDao SnsDao() {
    if (_snsDao != null) {
      return _snsDao;
    } else {
      synchronized(this) {
        if(_snsDao == null) {
          _snsDao = new SnsDao_Impl(this);
        }
        return _snsDao;
      }
    }
  }

  @Override
  public TweetMarqueeDao TweetMarqueeDao() {
    if (_tweetMarqueeDao != null) {
      return _tweetMarqueeDao;
    } else {
      synchronized(this) {
        if(_tweetMarqueeDao == null) {
          _tweetMarqueeDao = new TweetMarqueeDao_Impl(this);
        }
        return _tweetMarqueeDao;
      }
    }
  }

  @Override
  public QuestionnaireDao QuestionnaireDao() {
    if (_questionnaireDao != null) {
      return _questionnaireDao;
    } else {
      synchronized(this) {
        if(_questionnaireDao == null) {
          _questionnaireDao = new QuestionnaireDao_Impl(this);
        }
        return _questionnaireDao;
      }
    }
  }

  @Override
  public AdvertiseDao AdvertiseDao() {
    if (_advertiseDao != null) {
      return _advertiseDao;
    } else {
      synchronized(this) {
        if(_advertiseDao == null) {
          _advertiseDao = new AdvertiseDao_Impl(this);
        }
        return _advertiseDao;
      }
    }
  }

  @Override
  public GeneralWebDao GeneralWebDao() {
    if (_generalWebDao != null) {
      return _generalWebDao;
    } else {
      synchronized(this) {
        if(_generalWebDao == null) {
          _generalWebDao = new GeneralWebDao_Impl(this);
        }
        return _generalWebDao;
      }
    }
  }

  @Override
  public DivisionDao DivisionDao() {
    if (_divisionDao != null) {
      return _divisionDao;
    } else {
      synchronized(this) {
        if(_divisionDao == null) {
          _divisionDao = new DivisionDao_Impl(this);
        }
        return _divisionDao;
      }
    }
  }

  @Override
  public CategoryDao CategoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public PlaceDao PlaceDao() {
    if (_placeDao != null) {
      return _placeDao;
    } else {
      synchronized(this) {
        if(_placeDao == null) {
          _placeDao = new PlaceDao_Impl(this);
        }
        return _placeDao;
      }
    }
  }

  @Override
  public ThemeColorDao ThemeColorDao() {
    if (_themeColorDao != null) {
      return _themeColorDao;
    } else {
      synchronized(this) {
        if(_themeColorDao == null) {
          _themeColorDao = new ThemeColorDao_ContentsDatabase_Impl(this);
        }
        return _themeColorDao;
      }
    }
  }

  @Override
  public StaffAnnouncementDao StaffAnnouncementDao() {
    if (_staffAnnouncementDao != null) {
      return _staffAnnouncementDao;
    } else {
      synchronized(this) {
        if(_staffAnnouncementDao == null) {
          _staffAnnouncementDao = new StaffAnnouncementDao_Impl(this);
        }
        return _staffAnnouncementDao;
      }
    }
  }

  @Override
  public CouponDao CouponDao() {
    if (_couponDao != null) {
      return _couponDao;
    } else {
      synchronized(this) {
        if(_couponDao == null) {
          _couponDao = new CouponDao_Impl(this);
        }
        return _couponDao;
      }
    }
  }

  @Override
  public MapLinkDao MapLinkDao() {
    if (_mapLinkDao != null) {
      return _mapLinkDao;
    } else {
      synchronized(this) {
        if(_mapLinkDao == null) {
          _mapLinkDao = new MapLinkDao_Impl(this);
        }
        return _mapLinkDao;
      }
    }
  }

  @Override
  public FavoriteContentsDao FavoriteContentsDao() {
    if (_favoriteContentsDao != null) {
      return _favoriteContentsDao;
    } else {
      synchronized(this) {
        if(_favoriteContentsDao == null) {
          _favoriteContentsDao = new FavoriteContentsDao_Impl(this);
        }
        return _favoriteContentsDao;
      }
    }
  }

  @Override
  public ContentModulesDao ContentModulesDao() {
    if (_contentModulesDao != null) {
      return _contentModulesDao;
    } else {
      synchronized(this) {
        if(_contentModulesDao == null) {
          _contentModulesDao = new ContentModulesDao_ContentsDatabase_Impl(this);
        }
        return _contentModulesDao;
      }
    }
  }

  @Override
  public NumberedTicketDao NumberedTicketDao() {
    if (_numberedTicketDao != null) {
      return _numberedTicketDao;
    } else {
      synchronized(this) {
        if(_numberedTicketDao == null) {
          _numberedTicketDao = new NumberedTicketDao_Impl(this);
        }
        return _numberedTicketDao;
      }
    }
  }

  @Override
  public AppvisorPushDao AppvisorPushDao() {
    if (_appvisorPushDao != null) {
      return _appvisorPushDao;
    } else {
      synchronized(this) {
        if(_appvisorPushDao == null) {
          _appvisorPushDao = new AppvisorPushDao_ContentsDatabase_Impl(this);
        }
        return _appvisorPushDao;
      }
    }
  }

  @Override
  public GaldeliaDao GaldeliaDao() {
    if (_galdeliaDao != null) {
      return _galdeliaDao;
    } else {
      synchronized(this) {
        if(_galdeliaDao == null) {
          _galdeliaDao = new GaldeliaDao_Impl(this);
        }
        return _galdeliaDao;
      }
    }
  }

  @Override
  public ReportRssDao ReportRssDao() {
    if (_reportRssDao != null) {
      return _reportRssDao;
    } else {
      synchronized(this) {
        if(_reportRssDao == null) {
          _reportRssDao = new ReportRssDao_Impl(this);
        }
        return _reportRssDao;
      }
    }
  }

  @Override
  public ForceUpdateDao ForceUpdateDao() {
    if (_forceUpdateDao != null) {
      return _forceUpdateDao;
    } else {
      synchronized(this) {
        if(_forceUpdateDao == null) {
          _forceUpdateDao = new ForceUpdateDao_ContentsDatabase_Impl(this);
        }
        return _forceUpdateDao;
      }
    }
  }

  /**
   * This accessor appears last although its field is declared near the top. Order has no effect,
   * because each accessor touches only its own field.
   */
  @Override
  public PasscodeDao PasscodeDao() {
    if (_passcodeDao != null) {
      return _passcodeDao;
    } else {
      synchronized(this) {
        if(_passcodeDao == null) {
          _passcodeDao = new PasscodeDao_ContentsDatabase_Impl(this);
        }
        return _passcodeDao;
      }
    }
  }
}
