/*
 * An AsyncTask that prepares live map data on disk. When advance download is enabled for the
 * content id, it handles each floor returned by getFloorByNonDownloadContentId in turn: it reuses
 * or downloads the floor's tile zip, deletes any earlier extraction, extracts the zip, and records
 * the floor's image_updated_at. otherDownload then fetches any venue, purpose and guide images
 * missing from disk. Progress is published as (step, percent), where each floor and then the image
 * step counts as one step. For a floor, downloading covers 0 to 50 and extraction covers 50 to
 * 100. onPostExecute passes true only if every step succeeded; any failure ends the task with
 * false.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.tile;

import android.content.Context;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.net.ssl.HttpsURLConnection;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.module.TLSSocketFactory;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorDownloadEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapFloorEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapVenueEntity;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class AsycTileZipDownloader  extends AsyncTask<Void,Integer,Boolean> {
    private static final String TAG = "AsycTileZipDownloader";
    private Context context;
    private int contentId;
    private CallBackTask callbackTask;
    private CallBackProgressTask callBackProgressTask;
    /**
     * Step number, incremented before each floor and once more in otherDownload; with three
     * floors, the image step is reported as step 4.
     */
    private int finish = 0;
    /**
     * Percent of the current step, written by download, expansion and otherDownload.
     */
    private int percent = 0;
    /**
     * Downloading fills 0 to 50 of a floor's step, and extraction fills the rest up to
     * TOTAL_PERCENT.
     */
    private final int DOWNLOAD_PERCENT = 50; //downloadでのprogress
    private final int TOTAL_PERCENT =100;

    private int eventId;
    private String langCode;

    private TileFileLoader tileFileLoader;

    /**
     * The callback types have empty methods, so a caller subclasses them and overrides CallBack.
     */
    public static class CallBackTask {
        public void CallBack(boolean result) {}
    }
    public static class CallBackProgressTask {
        public void CallBack(int finish,int percent) {}
    }



    /**
     * The event id and language come from app-wide settings, so TileFileLoader paths are separate
     * per event and per language.
     */
    public AsycTileZipDownloader(Context context,int contentId) {
        this.context = context;
        this.contentId = contentId;

        //ライブマップでのファイルの保存先情報
        eventId = TrayPreference.getCurrentEventId(ApplicationController.getInstance());
        langCode = EVLanguage.getLanguageCode(ApplicationController.getInstance());
        tileFileLoader = new TileFileLoader(eventId,langCode);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if(callBackProgressTask!=null) {
            callBackProgressTask.CallBack(values[0], values[1]);
        }
    }
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
    @Override
    protected Boolean doInBackground(Void... param) {
        LiveMapWorker liveMapWorker = new LiveMapWorker();

        //----------------------------------------------------------------------------
        // Download
        //----------------------------------------------------------------------------
        if(liveMapWorker.isAdvanceDownload(contentId)) {
            List<LiveMapFloorEntity> entities = liveMapWorker.getFloorByNonDownloadContentId(contentId);
            for (LiveMapFloorEntity entity : entities) {
                //ダウンロード状態開始
                finish++;
                percent = 0;
                // A floor with no zip counts as complete at 100 straight away, and its download
                // record is still written below.
                if(entity.image_zip == null) {
                    percent = TOTAL_PERCENT;
                    publishProgress(finish, percent);
                } else {
                    try {
                        // An existing zip skips the network and jumps to 50.
                        if (tileFileLoader.getZipFile(entity.image_zip).exists()) {
                            percent = DOWNLOAD_PERCENT;
                            publishProgress(finish, percent);
                        } else {
                            //ダウンロード
                            download(entity.live_map_floor_id, entity.image_zip);
                        }

                        //既に展開済みのフロアディレクトリが存在する場合には削除する
                        if (tileFileLoader.getFloorDir(entity.live_map_floor_id).exists()) {
                            // Removes the previous extraction so that tiles missing from the new
                            // archive do not remain; expansion recreates the directory through
                            // getFloorDir.
                            tileFileLoader.recursiveDeleteFile(tileFileLoader.getFloorDir(entity.live_map_floor_id));
                        }
                        //展開
                        expansion(entity.live_map_floor_id, entity.image_zip);
                    }catch (Exception e){
                        // The task ends here before this floor's download record is written;
                        // records for earlier floors stay.
                        return false;
                    }
                }

                //ダウンロード更新記録
                LiveMapFloorDownloadEntity liveMapFloorDownloadEntity =new LiveMapFloorDownloadEntity();
                // Reached only after a successful extraction or for a floor with no zip.
                liveMapFloorDownloadEntity.live_map_floor_id = entity.live_map_floor_id;
                liveMapFloorDownloadEntity.image_updated_at = entity.image_updated_at ;
                new LiveMapWorker().insertFloorDownload(liveMapFloorDownloadEntity);
            }
        }
        //----------------------------------------------------------------------------
        //ライブマップのその他の画像の保存
        if(!otherDownload()){
            // Floor records already written are kept even when the image step fails.
            return false ;
        }
        return true;
    }

    /**
     * ダウンロード以外の画像のダウンロード
     * @return
     */
    protected boolean otherDownload(){
        // The image step is numbered one past the last floor.
        finish++;
        percent =0;
        Boolean ret = false;
        // f and p are the values handed to publishProgress in this method.
        int f = finish ;
        int p = percent ;
        try {
            publishProgress(f, p);
            LiveMapWorker liveMapWorker = new LiveMapWorker();
            EventFileLoader efl = new EventFileLoader();
            //venue image取得
            List<LiveMapVenueEntity> venueEntities = liveMapWorker.getVenueByContentId(contentId);
            // An image is fetched only when its target file is absent; a null list throws, and the
            // catch below turns that into false.
            if(venueEntities != null) {
                for(LiveMapVenueEntity venue: venueEntities){
                    if(venue.image != null && venue.image.file != null)
                    {
                        if(!efl.targetFile(venue.image.file).exists())
                        {
                            // A null or false result from externalCall stops the whole step with
                            // false.
                            ret = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(venue.image.file), efl.targetFile(venue.image.file)).externalCall();
                            if (ret == null || !ret) {
                                return false;
                            }
                        }
                    }
                }
            }else{
                throw new Exception();
            }
            //50%更新

            p = DOWNLOAD_PERCENT;
            publishProgress(f , p);
            //purpose image取得
            List<LiveMapPurposeEntity> purposeEntities = liveMapWorker.getPurposeByContentId(contentId);
            if(purposeEntities != null){
                for(LiveMapPurposeEntity purpose : purposeEntities){
                    if(purpose.image != null && purpose.image.file != null)
                    {
                        if(!efl.targetFile(purpose.image.file).exists())
                        {
                            ret = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(purpose.image.file), efl.targetFile(purpose.image.file)).externalCall();
                            if (ret == null || !ret) {
                                return false;
                            }
                        }
                    }
                }
            }else{
                throw new Exception();
            }
            // No progress is published between the purpose and guide images.
            p =50;
            percent = p ;
            //guid image取得
            List<LiveMapGuideEntity> guideEntities = liveMapWorker.getGuideByContentId(contentId);
            if(guideEntities != null){
                for(LiveMapGuideEntity guide: guideEntities){
                    if(guide.image != null && guide.image.file != null)
                    {
                        if(!efl.targetFile(guide.image.file).exists())
                        {
                            ret = new AsyncImageFileLoader(URLBuilder.getServiceImageUrl(guide.image.file), efl.targetFile(guide.image.file)).externalCall();
                            if (ret == null || !ret) {
                                return false;
                            }
                        }
                    }
                }
            }else{
                throw new Exception();
            }
            p =100;
            percent = p;
            // 100 is published only after all three image groups have finished.
            publishProgress(f , p);

        }catch (Exception e){
            // Any exception, including the ones thrown for null lists, is reported as false.
            return false;
        }
        return true;
    }

    /**
     * zipファイルのダウンロード
     * @param imageZip
     * @throws Exception
     */
    protected void download(int live_map_floor_id,String imageZip) throws Exception{
        InputStream input = null;
        FileOutputStream fileOutput = null;
        HttpsURLConnection conn = null ;
        try {
            // The request URL is a fixed HTTPS base followed by the imageZip path, while the saved
            // file is named by the last path segment only.
            String explodeUrl = "https://tiles.eventapp.example" + imageZip;

            // A 5 KB buffer, shared by the buffered stream and the read array.
            int INT_BUFFER_SIZE = 1024*5;
            int lengthOfFile = 0;
            int currentLengthOfFile = 0;
            int percentPreProgress = 0;

            //ファイルダウンロード処理
            URL url = new URL(explodeUrl);
            conn = (HttpsURLConnection)url.openConnection();
            conn.setRequestMethod("GET");
            // The socket factory must be set before connect for it to take effect.
            conn.setSSLSocketFactory(new TLSSocketFactory());
            //GET通信開始
            conn.connect();
            //サイズ取得
            lengthOfFile =conn.getContentLength();

            //入力ストリーム保持
            input = conn.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(input, INT_BUFFER_SIZE);
            //出力ストリーム準備
            fileOutput = new FileOutputStream(tileFileLoader.getZipFile(imageZip));
            byte data[] = new byte[INT_BUFFER_SIZE];

            int count ;
            while ((count = bufferedInputStream.read(data)) != -1) {
                //データ書き込み
                fileOutput.write(data, 0, count);
                currentLengthOfFile += count;
                //progress更新
                int percent = (int) Math.round(((double) currentLengthOfFile / (double) lengthOfFile) * (double) DOWNLOAD_PERCENT);
                this.percent = percent;
                if (lengthOfFile > 0 && percentPreProgress != this.percent) {
                    if (this.percent > DOWNLOAD_PERCENT) {
                        this.percent = DOWNLOAD_PERCENT;
                    }
                    publishProgress(finish, this.percent);
                    percentPreProgress = this.percent;
                }

                //通信途切れていたら中断
                if(!NetUtils.isConnected(context)){
                    throw new Exception();
                }

                //ダウンロード途中でcancelがかかったら中断
                if(isCancelled()){
                    throw new Exception();
                }

            }
        }catch (Exception e){
            // Deleting the partial zip stops the exists() check in doInBackground from later
            // treating it as complete.
            tileFileLoader.getZipFile(imageZip).delete();
            throw e;
        }finally{
            // Runs on success and on failure, and closes the connection, the input and the output
            // file.
            if(conn!=null){
                conn.disconnect();
            }
            if(input!=null){
                input.close();
                input=null;
            }
            if(fileOutput!=null){
                fileOutput.close();
            }
        }
    }

    /**
     * zip解凍処理
     * @param imageZip
     * @throws Exception
     */
    protected void expansion(int live_map_floor_id,String imageZip) throws Exception{
        int INT_BUFFER_SIZE = 1024;
        int totalSize = 0;
        int _totalSize = 0;
        int percentPreProgress = 0;

        FileInputStream fileInputStream = new FileInputStream(tileFileLoader.getZipFile(imageZip));
        // For a FileInputStream this is the bytes left in the file, here the whole compressed
        // size, which serves as the divisor for progress.
        totalSize = fileInputStream.available();
        ZipInputStream zipInputStream = new ZipInputStream(fileInputStream);
        ZipEntry zipEntry = null;
        BufferedOutputStream bufferedOutputStream=null;
        try {
        File floorRootDir = tileFileLoader.getFloorDir(live_map_floor_id);
        while ((zipEntry= zipInputStream.getNextEntry()) != null) {

            // Each entry's path is checked before any directory or file is created for it.
            File entryFile = resolveEntryFile(floorRootDir, zipEntry.getName());
            if(zipEntry.isDirectory()){
                // Creates the directories segment by segment under the floor directory.
                tileFileLoader.createFloorUnderPath(floorRootDir,zipEntry.getName());
            }
            else{
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(entryFile));
                byte[] bytes = new byte[INT_BUFFER_SIZE];
                int len =0 ;
                while((len = zipInputStream.read(bytes))!= -1){
                    bufferedOutputStream.write(bytes , 0 ,len);
                    _totalSize += len;
                }
                //progress更新
                int percent = (int) Math.round(((double) _totalSize / (double) totalSize) * (double) DOWNLOAD_PERCENT);
                this.percent = percent +  DOWNLOAD_PERCENT ;
                if (percentPreProgress != this.percent) {
                    if (this.percent > TOTAL_PERCENT) {
                        this.percent = TOTAL_PERCENT;
                    }
                    publishProgress(finish, this.percent);
                    percentPreProgress = this.percent;
                }
                //展開途中でcancelがかかったら中断
                if(isCancelled()){
                    throw new Exception();
                }
                // The entry and its output are closed before the next entry is read, so the
                // finally block only finds an open output after an interruption.
                zipInputStream.closeEntry();
                bufferedOutputStream.close();
                bufferedOutputStream = null;
            }
        }
        zipInputStream.close();
        } finally {
            // Closes an output left open by an exception; the inner finally still closes the zip
            // stream if that close throws.
            try {
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.close();
                }
            } finally {
                zipInputStream.close();
            }
        }

    }

    /**
     * Compares canonical paths and accepts only the root itself or a path under root plus a
     * separator. Example: root /c/1 with entry ../2/a.png resolves to /c/2/a.png and throws. The
     * separator suffix keeps a sibling such as /c/10 from matching /c/1. The IOException leaves
     * expansion, and doInBackground then returns false.
     */
    private File resolveEntryFile(File rootDir, String entryName) throws IOException {
        File target = new File(rootDir, entryName);
        String rootPath = rootDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        if (!targetPath.equals(rootPath) && !targetPath.startsWith(rootPath + File.separator)) {
            throw new IOException("Zip entry is outside of the target directory: " + entryName);
        }
        return target;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Nothing is delivered when no result callback has been set.
        if(callbackTask!=null) callbackTask.CallBack(result);
    }
    public void setOnCallBack(CallBackTask cbj) {
        callbackTask = cbj;
    }
    /**
     * This overload is chosen by argument type and sets the progress callback.
     */
    public void setOnCallBack(CallBackProgressTask cbj) {
        callBackProgressTask = cbj;
    }
}
