/*
 * Backs a chat room screen by reading room, job and company details from the ParticipantModel
 * given to setParticipant, returning an empty string or a default code whenever any link from
 * participant to room to job is null. The network calls for phone applications, sending,
 * uploading, loading messages and downloading go through ApiBuilder's service. They subscribe on
 * the io scheduler, deliver on the Android main thread and pass their observer to addDisposable. A
 * download flows from downloadFile to a DownloadObserver, whose onNext calls saveDownload, which
 * writes the body into the PingoStorage folder through writeBodyToFile and reports to the
 * DownloadCallback.
 */
package com.elnodex.pingovc.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.elnodex.pingovc.api.ApiBuilder;
import com.elnodex.pingovc.api.ApiService;
import com.elnodex.pingovc.api.BaseResponse;
import com.elnodex.pingovc.helper.PingoStorage;
import com.elnodex.pingovc.helper.ProgressRequestBody;
import com.elnodex.pingovc.model.ApplyViaPhoneResultModel;
import com.elnodex.pingovc.model.CompanyModel;
import com.elnodex.pingovc.model.CurrentUserApplyModel;
import com.elnodex.pingovc.model.JobModel;
import com.elnodex.pingovc.model.MessageModel;
import com.elnodex.pingovc.model.ParticipantModel;
import com.elnodex.pingovc.model.RoomModel;
import com.elnodex.pingovc.model.SendMessageResultModel;
import com.elnodex.pingovc.model.UploadAvatarResultModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

public final class ChatRoomHelper extends ContextViewModel {
    private String salary;
    private String roomId;
    private String jobId;
    private String roomName;
    private String companyName;
    private String companyId;
    private String jobCategories;
    private String fileUrl;
    private String title;
    private String message = "";
    private int applyMode;
    /**
     * Source for every room, job and company getter below; it stays null until setParticipant is
     * called, and until then those getters return their defaults.
     */
    private ParticipantModel participant;
    /**
     * Holds the last callback passed to downloadFile; the download itself reports through the
     * callback handed directly to DownloadObserver.
     */
    private ChatRoomHelper.DownloadCallback callback;

    // Copies the response body into the app's storage folder and reports the outcome to the callback
    private final boolean writeBodyToFile(ResponseBody body, String fileName, ChatRoomHelper.DownloadCallback callback) {
        try {
            // The path is a plain concatenation with no separator inserted, so a base of
            // "/store/pingo/" and a name of "cv.pdf" give "/store/pingo/cv.pdf".
            String basePath = PingoStorage.Companion.getPingoPath();
            String filePath = basePath + fileName;
            File file = new File(filePath);
            // Rejects names that resolve outside the storage folder, such as "../x", before any
            // file is opened; the callback gets onError and nothing is written.
            if (!isInsideFolder(basePath, file)) {
                if (callback != null) {
                    callback.onError();
                }

                return false;
            }

            // OkHttp reports -1 when the length is unknown; this value is used only in the
            // progress log.
            long totalSize = body.contentLength();
            InputStream input = null;
            FileOutputStream output = null;
            // Uses a 4 KB buffer, and each pass writes only the count actually read, so a short
            // final read writes no stale bytes.
            byte[] fileReader = new byte[4096];


            try {


                long fileSizeWritten = 0L;
                input = body.byteStream();
                // Opening the stream creates or truncates the file; if opening fails, the
                // IOException reaches the catch below, which calls onError.
                output = new FileOutputStream(file);

                while(true) {
                    int read = input.read(fileReader);
                    // A read of -1 marks the end of the stream, so the code flushes, gives the
                    // full path to onSuccess and returns true; the finally block then closes both
                    // streams.
                    if (read == -1) {
                        output.flush();
                        if (callback != null) {
                            callback.onSuccess(filePath);
                        }

                        return true;
                    }

                    output.write(fileReader, 0, read);
                    fileSizeWritten += (long)read;
                    Log.d("test", "file download: " + fileSizeWritten + " of " + totalSize);
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError();
                }

                return false;
            } finally {
                Log.d("test", "download complete");
                if (input != null) {
                    input.close();
                }

                if (output != null) {
                    output.close();
                }

            }
        } catch (IOException e) {
            return false;
        }
    }

    // True when the file resolves to a location within the folder that basePath points to
    private static boolean isInsideFolder(String basePath, File file) throws IOException {
        // Appending "f" and taking the parent yields the directory that basePath plus a name lands
        // in: "/a/pingo/" gives "/a/pingo", while "/a/pingo" with no trailing separator gives
        // "/a".
        File folder = new File(basePath + "f").getAbsoluteFile().getParentFile();
        String folderPath = folder.getCanonicalPath();
        // The trailing separator stops a sibling such as "/a/pingo2" from passing the prefix test
        // against "/a/pingo".
        if (!folderPath.endsWith(File.separator)) {
            folderPath = folderPath + File.separator;
        }

        // Canonical paths resolve ".." and symbolic links, so "/a/pingo/../x" becomes "/a/x" and
        // fails the prefix test.
        return file.getCanonicalPath().startsWith(folderPath);
    }

    /**
     * Each getter in this style walks from participant to room to job and returns "" as soon as a
     * link or the final value is null, so the caller never receives null.
     */
    public final String getSalary(Context context) {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                JobModel job = room.getJob();
                if (job != null) {
                    // The salary text comes from JobModel and depends on the context passed in.
                    String salary = job.getSalary(context);
                    if (salary != null) {
                        return salary;
                    }
                }
            }
        }

        return "";
    }

    public final void setParticipant(ParticipantModel participant) {
        this.participant = participant;
    }

    /**
     * Downloads use the API service with an empty token; the DownloadObserver runs on the main
     * thread, so the file write in its onNext happens on the main thread too.
     */
    public final void downloadFile(String url, String fileName, ChatRoomHelper.DownloadCallback callback) {
        this.callback = callback;
        this.addDisposable(ApiBuilder.Companion.getApiService(this.getContext(), "").downloadFile(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DownloadObserver(this, fileName, callback)));
    }

    /**
     * subscribeWith returns the same observer, which is then registered with addDisposable;
     * results and errors reach it on the main thread.
     */
    public final void applyViaPhone(String jobId, String token, DisposableObserver<BaseResponse<ApplyViaPhoneResultModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).applyJobViaPhoneNumber(jobId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    /**
     * Follows the same subscribe-then-register pattern as applyViaPhone, with the message text
     * sent as given.
     */
    public final void sendMessage(String token, String roomId, String message, DisposableObserver<BaseResponse<SendMessageResultModel>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).sendMessage(roomId, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    /**
     * The file is sent as a multipart part named "Messages" under its own file name, so the path
     * "/x/photo.jpg" is sent as "photo.jpg"; type is passed on to ProgressRequestBody.
     */
    public final void uploadChatFile(String roomId, String path, String type, String token, DisposableObserver<BaseResponse<UploadAvatarResultModel>> disposableObserver) {
        File file = new File(path);
        ProgressRequestBody requestBody = new ProgressRequestBody(file, type, null);
        MultipartBody.Part body = MultipartBody.Part.createFormData("Messages", file.getName(), requestBody);
        ApiService apiService = ApiBuilder.Companion.getApiService(this.getContext(), token);
        apiService.uploadChatFile(roomId, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    /**
     * Builds the path by the same concatenation as writeBodyToFile, so it checks the location
     * where a download of that name is written.
     */
    public final boolean fileExists(String fileName) {
        return (new File(PingoStorage.Companion.getPingoPath() + fileName)).exists();
    }

    /**
     * Follows the same subscribe-then-register pattern as applyViaPhone.
     */
    public final void loadMessages(String token, String roomId, DisposableObserver<BaseResponse<ArrayList<MessageModel>>> disposableObserver) {
        ApiBuilder.Companion.getApiService(this.getContext(), token).getMessages(roomId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(disposableObserver);
        this.addDisposable(disposableObserver);
    }

    /**
     * Walks on down to the job's company and returns "" if the company or its id is missing.
     */
    public final String getCompanyId() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                JobModel job = room.getJob();
                if (job != null) {
                    CompanyModel company = job.getCompany();
                    if (company != null) {
                        String id = company.getId();
                        if (id != null) {
                            return id;
                        }
                    }
                }
            }
        }

        return "";
    }

    // 0 when the job accepts phone applications and the current user has applied, 4 otherwise
    public final int getApplyMethod() {
        ParticipantModel participant = this.participant;
        RoomModel room;
        JobModel job;
        ArrayList<String> applyThrough;
        // Any missing link yields an empty list, so the method falls through to 4.
        if (participant == null || (room = participant.getRoom()) == null || (job = room.getJob()) == null
                || (applyThrough = job.getApplyThrough()) == null) {
            applyThrough = new ArrayList<>();
        }

        if (!applyThrough.isEmpty() && applyThrough.contains("phone") && this.hasCurrentUserApplied()) {
            return 0;
        }

        return 4;
    }

    public final String getJobCategories() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                JobModel job = room.getJob();
                if (job != null) {
                    String jobCategoriesText = job.getJobCategoriesText();
                    if (jobCategoriesText != null) {
                        return jobCategoriesText;
                    }
                }
            }
        }

        return "";
    }

    public final String getJobId() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                JobModel job = room.getJob();
                if (job != null) {
                    String id = job.getId();
                    if (id != null) {
                        return id;
                    }
                }
            }
        }

        return "";
    }

    /**
     * Room id "abc" gives "/Rooms/abc/PUT"; a missing participant, a null id or an empty id all
     * give "".
     */
    public final String getRoomPutPath() {
        ParticipantModel participant = this.participant;
        String roomId;
        if (participant == null || (roomId = participant.getRoomId()) == null) {
            roomId = "";
        }

        if (roomId.length() == 0) {
            return "";
        } else {
            return "/Rooms/" + roomId + "/PUT";
        }
    }

    public final ParticipantModel getParticipant() {
        return this.participant;
    }

    public final String getRoomId() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            String roomId = participant.getRoomId();
            if (roomId != null) {
                return roomId;
            }
        }

        return "";
    }

    public final String getRoomName() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                String name = room.getName();
                if (name != null) {
                    return name;
                }
            }
        }

        return "";
    }

    public final String getCompanyName() {
        ParticipantModel participant = this.participant;
        if (participant != null) {
            RoomModel room = participant.getRoom();
            if (room != null) {
                JobModel job = room.getJob();
                if (job != null) {
                    CompanyModel company = job.getCompany();
                    if (company != null) {
                        String name = company.getName();
                        if (name != null) {
                            return name;
                        }
                    }
                }
            }
        }

        return "";
    }

    /**
     * True only when the job's list of current-user applications has at least one entry; a missing
     * participant, room, job or list counts as not applied.
     */
    public final boolean hasCurrentUserApplied() {
        ParticipantModel participant = this.participant;
        RoomModel room;
        JobModel job;
        ArrayList<CurrentUserApplyModel> currentUserApplyJobs;
        if (participant == null || (room = participant.getRoom()) == null || (job = room.getJob()) == null
                || (currentUserApplyJobs = job.getCurrentUserApplyJobs()) == null) {
            currentUserApplyJobs = new ArrayList<>();
        }

        return currentUserApplyJobs.size() > 0;
    }

    /**
     * The text typed in the chat input, trimmed; what the send button sends.
     */
    public final String getMessage() {
        // Returns the value last given to setMessage, which starts as "".
        return this.message;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Replaces the primary clip on the system clipboard with text as plain text; context must be
     * able to supply the clipboard service.
     */
    public final void copy(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", text));
    }

    /**
     * The digits of the room id, in order: "" when it has none.
     */
    public final String extractNumber(String roomId) {
        // Turns "room-12a3" into "123"; a null roomId throws NullPointerException.
        return roomId.replaceAll("[^0-9]", "");
    }

    // Gives DownloadObserver access to the private file writer
    public static final boolean saveDownload(ChatRoomHelper helper, ResponseBody body, String fileName, ChatRoomHelper.DownloadCallback callback) {
        return helper.writeBodyToFile(body, fileName, callback);
    }

    /**
     * String fields start empty and applyMode starts at 4, the same value getApplyMethod returns
     * by default.
     */
    public ChatRoomHelper(Context context) {
        super(context);
        this.salary = "";
        this.roomId = "";
        this.jobId = "";
        this.roomName = "";
        this.companyName = "";
        this.companyId = "";
        this.jobCategories = "";
        this.fileUrl = "";
        this.title = "";
        this.applyMode = 4;
    }

    /**
     * Receives the outcome of writeBodyToFile: onSuccess gets the full written path, while onError
     * carries no detail and is also called by DownloadObserver when the request itself fails.
     */
    public static interface DownloadCallback {
        void onSuccess(String filePath);

        void onError();
    }
}
