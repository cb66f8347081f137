/*
 * Maps live map files to cache paths. Zips sit in cacheDir/eventId/live_map under the last segment
 * of their path, and tiles sit in live_map/langCode/floorId/zoom/x/y.png. Each directory getter
 * creates the missing directory it resolves. Since mkdir makes one level, every getter first calls
 * the one for the parent. getTileFile returns null for an absent tile, and recursiveDeleteFile
 * removes a whole tree.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.tile;

import java.io.File;

import jp.co.calsazo.eventos.common.ApplicationController;

public class TileFileLoader {
    private int eventId;
    private String langCode;

    public TileFileLoader(int eventId , String langCode){
        //ライブマップでのファイルの保存先情報
        this.eventId =eventId;
        this.langCode =langCode;
    }

    /**
     * ライブマップ画像のzipファイルを返す
     * @param filePath
     * @return
     */
    public File getZipFile(String filePath){
        File zipPath = this.getLiveMapDir();
        String[] path = filePath.split("/");
        // Example: /a/b/floor1.zip becomes live_map/floor1.zip. Zips are shared across languages,
        // and two paths with the same last segment share one file.
        File zipFile = new File(zipPath , path[(path.length-1)]);

        return zipFile ;
    }

    /**
     * ライブマップを取得
     * @return
     */
    public File getLiveMapLangDir(){
        File liveMapDir = this.getLiveMapDir();

        //lang
        File langDir = new File(liveMapDir , this.langCode);
        if(!langDir.exists()){
            // A single-level mkdir works here because getLiveMapDir has just ensured the parent
            // exists.
            langDir.mkdir();
        }

        return langDir;
    }

    /**
     * ライブマップのtileのルートを返す
     * @return
     */
    public File getLiveMapDir(){
        //EventID
        File eventDir = new File(ApplicationController.getInstance().getCacheDir() ,""+this.eventId);
        // The event directory is made before live_map, since mkdir does not create parents.
        if(!eventDir.exists()) {
            eventDir.mkdir();
        }

        //livemap
        File liveMapDir = new File(eventDir , "live_map");
        if(!liveMapDir.exists()){
            liveMapDir.mkdir();
        }

        return liveMapDir ;
    }

    /**
     * フロアIDのディレクトリを返す
     * @param live_map_floor_id
     * @return
     */
    public File getFloorDir(int live_map_floor_id) {

        File langDir = this.getLiveMapLangDir();

        //floorディレクトリ
        File floorDir = new File(langDir , live_map_floor_id+"");
        if(!floorDir.exists()){
            floorDir.mkdir();
        }

        return floorDir ;
    }

    /**
     * フロアディレクトリ以下のディレクトリを作成
     * @param dir
     * @param path
     */
    public void createFloorUnderPath(File dir ,String path){
        // Empty segments from leading, trailing or doubled slashes are skipped; for example, 12/3/
        // creates 12 and then 12/3 under dir.
        String[] paths = path.split("/");
        File _dir ;
        for(int i = 0 ; i < paths.length ; i++){
            if(paths[i].isEmpty()){
                continue;
            }
            _dir = new File(dir , paths[i]);
            if(!_dir.exists()){
                _dir.mkdir();
            }
            dir = _dir ;
        }
    }

    /**
     * ファイルのパスを返す
     * @param live_map_floor_id
     * @param xIndex
     * @param yIndex
     * @param zoom
     * @return
     */
    public File getTileFile(int live_map_floor_id , int xIndex ,int yIndex , int zoom){
        File langDir = this.getLiveMapLangDir();

        // Example: floor 7, zoom 2, x 3 and y 1 give langDir/7/2/3/1.png.
        File tileFile =new File(langDir.getPath()+"/"+live_map_floor_id+"/"+zoom+"/"+xIndex+"/"+yIndex+".png");
        // Callers get null instead of a missing file and must handle it.
        if(!tileFile.exists()) return null ;

        return tileFile ;
    }

    /**
     * 指定したディレクトリ配下のファイルを全て削除する。
     * @param file Fileオブジェクト
     * @throws Exception
     */
    public void recursiveDeleteFile(File file) throws Exception {
        // Children are deleted before their directory, because File.delete cannot remove a
        // directory that still has entries.
        if (!file.exists()) { return; }
        if (file.isDirectory()) {
            for (File newFile : file.listFiles()) {
                recursiveDeleteFile(newFile);
            }
        }
        file.delete();
    }
}
