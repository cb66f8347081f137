// Stand-in for the eventos venue map library (tokyo.eventos.livemap): the map settings (none are read
// by the app).
package tokyo.eventos.livemap.entity.setting;

public class EMSettingEntity {
}
