/*
 * Uploads local files to S3-compatible object storage and returns the public URL, or null on
 * failure. getInstance lazily builds one shared client with Cognito credentials, a fixed endpoint
 * and a fixed region. The two public entry points differ only in how they name the object key:
 * user uploads use a prod/ prefix, and log uploads use a log/ folder. Both open the file as a
 * stream and pass it through the URL-returning simpleUpload to the boolean simpleUpload, which
 * sends the request and sets the content type from the extension table.
 */
package com.video.videochat.utils

import android.util.Log
import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import com.video.videochat.App
import com.video.videochat.constants.AppConstant
import com.video.videochat.constants.UserConfig
import com.video.videochat.view.pagegridlayout.ILog
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.Random
import java.util.TimeZone

/**
 * 对象存储上传
 */
object AwsUploadUtils {

    /**
     * The shared client is null until getInstance runs, and it is never replaced after that.
     */
    private var s3Client: AmazonS3Client? = null

    /**
     * Must be called before any upload, because simpleUpload dereferences s3Client with !!.
     * Synchronized, so concurrent first calls build only one client.
     */
    @Synchronized
    fun getInstance(): AwsUploadUtils {
        if (s3Client == null) {
            val credentialsProvider: AWSCredentialsProvider = CognitoCachingCredentialsProvider(
                App.sInstance, "YOUR_COGNITO_IDENTITY_POOL_ID",
                Regions.EU_CENTRAL_1
            )
            s3Client = AmazonS3Client(credentialsProvider)
            s3Client!!.setEndpoint("https://cdn.example")
            s3Client!!.setRegion(RegionUtils.getRegion(Regions.EU_CENTRAL_1.getName()))
        }
        return this
    }

    /**
     * Returns null when the file cannot be opened or when the upload fails; otherwise it returns
     * the URL for the new key.
     */
    fun simpleUploadForUser(extName: String, file: String): String? {
        return try {
            val stream: InputStream = FileInputStream(file)
            val length = File(file).length()
            // 1 创建文件名
            val fileName = createFileName(extName)
            // 2 简单的上传
            simpleUpload(fileName, extName, stream, length)
        } catch (e: FileNotFoundException) {
            ILog.i(e.message.toString())
            null
        }
    }

    /**
     * Builds keys such as prod/<userId>/<yyyyMMdd>0042.jpg, where the date comes from the device
     * clock.
     */
    private fun createFileName(extName: String): String {
        val userId = UserConfig.userId
        // 利用时间戳加上四位的随机数 保证文件名唯一
        val timeStamp = SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(Date())
        // nextInt(9999) yields a number from 0 to 9998, and the format below left-pads it to four
        // digits, so 42 becomes "0042".
        var randomNum: String = Random().nextInt(9999).toString()
        randomNum = String.format("%04d", Integer.valueOf(randomNum))
        return "prod/" + userId + "/" + timeStamp + randomNum + "." + extName
    }

    fun uploadLog(
        extName: String, file: String?,
        params: HashMap<String, Any>
    ): String? {
        return try {
            // A null path returns null at once, before any stream is opened.
            val stream: InputStream = FileInputStream(file ?: return null)
            val length = File(file).length()
            // 1 创建文件名
            val fileName = createLogFileName(extName, file, params)
            // 2 简单的上传
            simpleUpload(fileName, extName, stream, length)
        } catch (e: FileNotFoundException) {
           Log.d("AwsUploadUtils",e.message.toString())
            null
        }
    }

    /**
     * The folder comes from params["folderName"] when that key is present; otherwise it is
     * yesterday's date. The file name is the local file's base name followed by extName.
     */
    private fun createLogFileName(
        extName: String?,
        filePath: String?,
        params: HashMap<String, Any>?
    ): String {
        var folderName: String? = null
        if (params != null && params.containsKey("folderName")) {
            // toString is used, so a value stored under the key as null becomes the folder "null"
            // and does not trigger the date fallback.
            folderName = params["folderName"].toString()
        }

        // 如果没有folderName，则以yyyyMMdd的格式将前一天的时间赋值给它
        if (folderName == null) {
            // The day is subtracted in the device time zone, but the result is formatted in UTC,
            // so the folder date can differ from the local calendar date near midnight.
            val calendar: Calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -1)
            val simpleDateFormat =
                SimpleDateFormat("yyyyMMdd", Locale.CHINA) // 规定时间格式，“yy”为两位年份，如果想要四位年份就要写四个“yyyy”
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
            folderName = simpleDateFormat.format(calendar.time)
        }

        if (filePath == null) {
            return "log/" + folderName + "/" + UserConfig.userId + "." + extName
        }
        val file :File= File(filePath)
        // Strips everything from the last dot on, so app.2024.txt becomes app.2024 before extName
        // is added. The name must contain a dot, or substring throws.
        val fileName:String=file.name.substring(0,file.name.lastIndexOf("."))
        return "log/" + folderName + "/" + fileName + "." + extName
    }

    /**
     * 这个方法 用于是用Aws 对象存储上传 并且 返回文件链接
     *
     * @param extName     文件扩展类型
     * @param inputStream 文件流
     * @param length      文件大小
     * @return String     文件链接，上传失败返回null
     */
    private fun simpleUpload(
        fileName: String, extName: String,
        inputStream: InputStream, length: Long
    ): String? {
        // The extension is lowercased before the content-type lookup, so "JPG" still maps to
        // image/jpeg. On success the URL is the fixed CDN prefix plus the object key.
        return if (simpleUpload(
                AppConstant.AWS_BUCKET_NAME, fileName,
                extName.lowercase(Locale.getDefault()), inputStream, length
            )
        ) {
            "https://cdn.example/" + fileName
        } else null
    }

    /**
     * 这个方法 用于是用Aws 对象存储上传
     *
     * @param bucketName  桶名字
     * @param key         存储到 服务器的名字
     * @param extName     文件扩展类型
     * @param inputStream 文件流
     * @param length      文件大小
     * @return boolean    true 上传成功  否则上传失败
     */
    private fun simpleUpload(
        bucketName: String, key: String, extName: String,
        inputStream: InputStream?, length: Long
    ): Boolean {
        try {
            val objectMetadata = ObjectMetadata()
            objectMetadata.contentLength = length
            // An extension missing from HttpContent gives an empty content type.
            objectMetadata.contentType = HttpContent.fromContentType(extName)
            val putRequest = PutObjectRequest(bucketName, key, inputStream, objectMetadata)
            s3Client!!.putObject(putRequest)
            return true
        } catch (e: Exception) {
            // Any exception from the request is logged and turned into a false result, so callers
            // see only success or failure.
            ILog.i(e.message.toString())
        }
        return false
    }

    /**
     * Maps lowercase file extensions to MIME types; fromContentType reads this table when it sets
     * upload metadata.
     */
    enum class HttpContent(private val extName: String, private val contentType: String) {
        AIF("aif", "audio/aiff"), AIFF("aiff", "audio/aiff"), AIFC("aifc", "audio/aiff"), AU(
            "au",
            "audio/basic"
        ),
        SND("snd", "audio/basic"), MID("mid", "audio/mid"), RMI("rmi", "audio/mid"), MIDI(
            "midi",
            "audio/mid"
        ),
        MP1("mp1", "audio/mp1"), MP2("mp2", "audio/mp2"), MP3("mp3", "audio/mp3"), AAC(
            "aac",
            "audio/mp3"
        ),
        AMR("amr", "audio/mp3"), VOICE("voice", "audio/mp3"), M3U("m3u", "audio/mpegurl"), MPGA(
            "mpga",
            "audio/rn-mpeg"
        ),
        PLS("pls", "audio/scpls"), XPL("xpl", "audio/scpls"), RA("ra", "audio/vndrn-realaudio"), WAV(
            "wav",
            "audio/wav"
        ),
        LMSFF("lmsff", "audio/x-la-lms"), LA1("la1", "audio/x-liquid-file"), LAVS(
            "lavs",
            "audio/x-liquid-secure"
        ),
        ACP("acp", "audio/x-mei-aac"), WAX("wax", "audio/x-ms-wax"), WMA(
            "wma",
            "audio/x-ms-wma"
        ),
        MND("mnd", "audio/x-musicnet-download"), MNS(
            "mns",
            "audio/x-musicnet-stream"
        ),
        RMM("rmm", "audio/x-pn-realaudio"), RAM("ram", "audio/x-pn-realaudio"), RPM(
            "rpm",
            "audio/x-pn-realaudio-plugin"
        ),
        FAX("fax", "image/fax"), GIF("gif", "image/gif"), JPE("jpe", "image/jpeg"), JPEG(
            "jpeg",
            "image/jpeg"
        ),
        JFIF("jfif", "image/jpeg"), JPG("jpg", "image/jpeg"), NET("net", "image/pnetvue"), PNG(
            "png",
            "image/png"
        ),
        TIF("tif", "image/tiff"), TIFF("tiff", "image/tiff"), RP("rp", "image/vndrn-realpix"), WBMP(
            "wbmp",
            "image/vndwapwbmp"
        ),
        ICO("ico", "image/x-icon"), WEBP("webp", "image/webp"), AVI(
            "avi",
            "video/x-msvideo"
        ),
        MP2V("mp2v", "video/mpeg"), MPV2("mpv2", "video/mpeg"), M4E("m4e", "video/mpeg4"), MP4(
            "mp4",
            "video/mp4"
        ),
        MPEG("mpeg", "video/mpg"), MPV("mpv", "video/mpg"), MPG("mpg", "video/mpg"), RV(
            "rv",
            "video/vndrn-realvideo"
        ),
        IVF("ivf", "video/x-ivf"), M2V("m2v", "video/x-mpeg"), MPS(
            "mps",
            "video/x-mpeg"
        ),
        M1V("m1v", "video/x-mpeg"), MPE("mpe", "video/x-mpeg"), MPA("mpa", "video/x-mpg"), ASF(
            "asf",
            "video/x-ms-asf"
        ),
        ASX("asx", "video/x-ms-asf"), WM("wm", "video/x-ms-wm"), WMV("wmv", "video/x-ms-wmv"), WMX(
            "wmx",
            "video/x-ms-wmx"
        ),
        WVX("wvx", "video/x-ms-wvx"), MOVIE("movie", "video/quicktime"), MOV(
            "mov",
            "video/quicktime"
        ),
        TXT("txt", "text/plain"), LOG("log", "text/plain");

        companion object {
            fun fromContentType(extName: String): String {
                // A linear, case-sensitive scan over all entries; the first match wins, and an
                // unknown extension returns "".
                for (httpContent in values()) {
                    if (httpContent.extName == extName) {
                        return httpContent.contentType
                    }
                }
                return ""
            }
        }
    }
}
