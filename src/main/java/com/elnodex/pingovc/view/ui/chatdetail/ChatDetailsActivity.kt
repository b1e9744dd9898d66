/*
 * Runs a chat room screen: the room arrives as a ParticipantModel extra, and its messages are
 * fetched through ChatRoomHelper and shown oldest first in a RecyclerView. Text, photos, videos
 * and documents can be sent to the room. Picked media comes back in onActivityResult, where each
 * result is turned into a local file path and passed to sendMedia, and every successful send or
 * upload reloads the whole message list. Tapping a message opens its attachment, downloading
 * documents first when no saved copy exists. Opening a local file may wait on a storage
 * permission, with the path parked in pendingFilePath until onRequestPermissionsResult resumes it.
 */
package com.elnodex.pingovc.view.ui.chatdetail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.webkit.MimeTypeMap
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnodex.pingovc.customview.BaseDialogFragment
import com.elnodex.pingovc.customview.ConfirmDialog
import com.elnodex.pingovc.customview.PhoneNumberDialogFragment
import com.elnodex.pingovc.helper.ActivityNavigator
import com.elnodex.pingovc.helper.RequestCallback
import com.elnodex.pingovc.helper.FileUtils
import com.elnodex.pingovc.helper.UriPathResolver
import com.elnodex.pingovc.helper.PermissionHelper
import com.elnodex.pingovc.helper.PhotoPicker
import com.elnodex.pingovc.helper.PingoStorage
import com.elnodex.pingovc.helper.PreferenceStore
import com.elnodex.pingovc.model.ContactModel
import com.elnodex.pingovc.model.MessageModel
import com.elnodex.pingovc.model.ParticipantModel
import com.elnodex.pingovc.model.SendMessageResultModel
import com.elnodex.pingovc.model.UploadAvatarResultModel
import com.elnodex.pingovc.adapter.MessageAdapter
import com.elnodex.pingovc.util.AppUtils
import com.elnodex.pingovc.util.DateUtils
import com.elnodex.pingovc.util.PopupUtils
import com.elnodex.pingovc.view.ui.BaseActivity
import com.elnodex.pingovc.viewmodel.ChatRoomHelper
import java.io.File
import java.io.IOException
import jobz.mainactivity.R

@Suppress("DEPRECATION")
class ChatDetailsActivity : BaseActivity() {
    private val imvBack by lazy { findViewById<ImageView>(R.id.imvBack)!! }
    private val imvOption by lazy { findViewById<ImageView>(R.id.imvOption)!! }
    private val layoutJobInfo by lazy { findViewById<View>(R.id.layoutJobInfo)!! }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tvTitle)!! }
    private val tvSend by lazy { findViewById<TextView>(R.id.tvSend)!! }
    private val imvCamera by lazy { findViewById<ImageView>(R.id.imvCamera)!! }
    private val imvPhoto by lazy { findViewById<ImageView>(R.id.imvPhoto)!! }
    private val imvVideo by lazy { findViewById<ImageView>(R.id.imvVideo)!! }
    private val imvDoc by lazy { findViewById<ImageView>(R.id.imvDoc)!! }
    private val imvRight by lazy { findViewById<ImageView>(R.id.imvRight)!! }
    private val edtMessage by lazy { findViewById<EditText>(R.id.edtMessage)!! }
    private val tvJobName by lazy { findViewById<TextView>(R.id.tvJobName)!! }
    private val tvPosition by lazy { findViewById<TextView>(R.id.tvPosition)!! }
    private val tvSalary by lazy { findViewById<TextView>(R.id.tvSalary)!! }
    private val rcMessage by lazy { findViewById<RecyclerView>(R.id.rcMessage)!! }

    override fun setContentLayout() {
        setContentView(R.layout.activity_chat_details)

    }

    override fun onViewsReady() {
        imvBack.setOnClickListener{
            finish()
        }
        imvOption.setOnClickListener {
            PopupUtils.showChatOption(it,this,viewModel.roomId)
        }
        layoutJobInfo.setOnClickListener {
            // The job screen opens only once a participant has been set from the intent.
            viewModel.participant?.let{
                ActivityNavigator.openJobDetails(this, viewModel.participant!!.room.job.alias, "")
            }
        }
        tvTitle.setOnClickListener {
           // Tapping the title copies the company name through the view model.
           viewModel.copy(it.context,viewModel.companyName)
        }
        tvSend.setOnClickListener{
            // Sends the trimmed text kept by the watcher below, not the raw field content.
            sendTextMessage(viewModel.message)
        }
        imvCamera.setOnClickListener {
            messagePresenter.dispatchTakePicture()
        }
        imvPhoto.setOnClickListener{
            messagePresenter.pickImageFromGallery()
        }
        imvVideo.setOnClickListener {
            messagePresenter.dispatchTakeVideo()
        }
        imvDoc.setOnClickListener{
            messagePresenter.openFilePicker()
        }
        imvRight.setOnClickListener{
            // The call action needs telephony support. The number is extracted from the room id,
            // and an empty result shows no dialog.
            if(AppUtils.isTelephonyEnabled(this)){
                viewModel.roomId?.let{
                    viewModel.extractNumber(it)
                }?.let{
                    if(it.isNotEmpty()){
                        showContactDialog(ContactModel().apply { phone = it; label = viewModel.roomName })
                    }
                }

            }
        }
        edtMessage.addTextChangedListener(object  : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The trimmed text is what gets sent. Whitespace-only input counts as empty.
                viewModel.message = s.toString().trim()
                // Any non-blank text swaps the attachment and call buttons for the send button.
                // Clearing the text restores them, with the call button's visibility taken from
                // getApplyMethod, the same rule that bindJobInfo applies.
                if(viewModel.message.isNotEmpty()){
                    imvCamera.visibility = View.GONE

                    imvPhoto.visibility = View.GONE
                    imvVideo.visibility = View.GONE

                    imvDoc.visibility = View.GONE

                    imvRight.visibility = View.GONE
                    tvSend.visibility = View.VISIBLE
                }else{
                    imvCamera.visibility = View.VISIBLE
                    imvPhoto.visibility = View.VISIBLE
                    imvVideo.visibility = View.VISIBLE
                    imvDoc.visibility = View.VISIBLE
                    imvRight.visibility = viewModel.getApplyMethod()
                    tvSend.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        adapter.setListener(object  : MessageAdapter.MessageListener{
            fun onCopyMessage(message: MessageModel) {
                viewModel.copy(this@ChatDetailsActivity,message.message)
            }

            fun onApplyAgain(roomId : String) {
                val authToken = PreferenceStore.getToken(this@ChatDetailsActivity)
                // Nothing is sent unless both the stored token and the room id are non-empty. A
                // successful send reloads the list so the new message appears.
                if(authToken.isNotEmpty()&&roomId.isNotEmpty()){
                    // The apply text combines the title shown in the header with the user's phone
                    // number from the stored profile.
                    val applyMessage = tvTitle.text.toString()+" has sent your resume. Please contact by phone number "+PreferenceStore.getProfile()?.phone
                    viewModel.sendMessage(authToken,roomId,applyMessage,RequestCallback.Observer(object  : RequestCallback<SendMessageResultModel,String>{
                        override fun onSuccess(response: SendMessageResultModel) {
                            loadMessages()
                        }

                        override fun onFailure(response: String) {
                            showErrorDialog(response)
                        }

                    }))
                }
            }

            override fun onMessageClick(message: MessageModel) {
                openMessage(message)
            }
        })
    }

    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var layoutManager : LinearLayoutManager
    val TAG = ChatDetailsActivity::class.java.simpleName
    /**
     * Both helpers receive this activity when the activity object is constructed, before onCreate
     * runs.
     */
    val messagePresenter = PhotoPicker(this)
    val viewModel = ChatRoomHelper(this)

    /**
     * Fills the job header from the room data. The call button's visibility comes from
     * getApplyMethod, the same rule the text watcher uses when the box is empty.
     */
    private fun bindJobInfo(){
        tvJobName.text = viewModel.roomName
        tvPosition.text = viewModel.jobCategories
        tvSalary.text = viewModel.getSalary(this)
        imvRight.visibility = viewModel.getApplyMethod()
        checkJobInfo()
    }
    override fun initViews() {
        if(intent.extras!=null){
            if(intent.extras!!.containsKey("ROOM_KEY")){
                // The extra is cast to ParticipantModel and messages are requested straight away.
                // The fetch is asynchronous and fills the same adapter that is attached to
                // rcMessage below.
                viewModel.participant = intent.extras!!.getParcelable<Parcelable>("ROOM_KEY") as ParticipantModel
                loadMessages()
            }
        }
        // The header and job info are bound even when no room extra came in, using whatever the
        // view model holds.
        tvTitle.text = viewModel.companyName
        bindJobInfo()
        imvRight.setImageResource(R.drawable.ic_call)
        layoutManager = LinearLayoutManager(this)
        rcMessage.setHasFixedSize(true)
        rcMessage.layoutManager = layoutManager
        rcMessage.adapter = adapter
    }

    private var adapter = MessageAdapter()
    /**
     * Path of a file waiting for the read storage permission; an empty value means nothing is
     * pending.
     */
    private var pendingFilePath = ""
    private val refreshListener = ChatDetailsBridge(this)




    /**
     * Passes the phone number and the label to PhoneNumberDialogFragment through its arguments
     * bundle.
     */
    fun showContactDialog(contactModel: ContactModel){
        val dialog = PhoneNumberDialogFragment()
        val bundle = Bundle()
        bundle.putString("PHONE_NUMBER_KEY",contactModel.phone)
        bundle.putString("CONTACT_NAME_KEY",contactModel.label)
        dialog.arguments = bundle
        dialog.show(supportFragmentManager,"")
    }

    /**
     * Text messages are ignored. A PDF with a URL is handed straight to a viewer by its remote
     * URL. Other documents open from local storage when a copy named after message.message is
     * already there, and are downloaded first otherwise. Videos go to the player, and images go to
     * the viewer as a one-item list starting at index 0.
     */
    fun openMessage(message: MessageModel){
        if(!message.isTextMessage()){
            if(message.isDocumentMessage()&&!message.fullUrl.isBlank()){
                if(message.type.equals("pdf")){
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(message.fullUrl)
                        )
                    )
                }else{
                    val isDownloaded = viewModel.fileExists(message.message)
                    if(isDownloaded){
                        // Local copies sit directly in the Pingo folder under the name held in
                        // message.message, for example the folder path followed by report.docx.
                        val filePath = PingoStorage.getPingoPath()+message.message
                        openFile(filePath)
                    }
                    else{
                        downloadAndOpen(message.fullUrl,message.message)
                    }

                }
            }
            else if(message.isVideoMessage()){
                ActivityNavigator.openVideoPlayer(this@ChatDetailsActivity, message.fullUrl)
            }
            else if(message.isImageMessage()){
                val images  = arrayListOf<String>()
                images.add(message.fullUrl)
                ActivityNavigator.openImageViewer(this@ChatDetailsActivity,images,0 )
            }

        }
    }

    /**
     * Needs both a token and a room id; otherwise it returns without a request or a loading
     * dialog. On success the list replaces the adapter content, is stored on the participant's
     * room, and the view scrolls to the end. On failure the error text is shown.
     */
    private fun loadMessages(){
        val authInfo = PreferenceStore.getToken(this)
        val roomId = viewModel.roomId
        if(authInfo.isNotEmpty()&&roomId.isNotEmpty()){
            showLoadingDialog()
            viewModel.loadMessages(authInfo,roomId,RequestCallback.Observer(object  : RequestCallback<ArrayList<MessageModel>,String>{
                override fun onSuccess(response: ArrayList<MessageModel>) {
                    dismissLoading()
                    response.reverse() // the page comes newest first; the room shows it oldest first
                    adapter.setMessages(response)
                    viewModel.participant?.let { it.room.messages = response }
                    scrollToBottomDelayed()
                }

                override fun onFailure(response: String) {
                    dismissLoading()
                    showErrorDialog(response)
                }

            }))
        }
    }

    private fun checkJobInfo(){
        val authToken = PreferenceStore.getToken(this)
        val ownerName = viewModel.roomPutPath
        if(authToken.isNotEmpty()&&ownerName.isEmpty()){
            // no action is taken for this case
        }
    }

    fun scrollToBottomDelayed(){
        // Posts ScrollToBottomTask on the current thread's Looper 100 ms later, after the adapter
        // has received its new data.
        Handler().postDelayed(ScrollToBottomTask(this),100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks do nothing.
        if(resultCode== RESULT_OK){
            when(requestCode){
                1->{
                    // The photo at the picker's imagePath is compressed to a new avatar plus
                    // timestamp .png file in the Pingo folder. If the result exceeds
                    // PhotoPicker.fileSizeLimit, the limit dialog appears; otherwise it is sent
                    // with an empty MIME hint, so sendMedia derives the type from the .png path.
                    val desImagePath = (PingoStorage.getPingoPath()
                            + "avatar" + System.currentTimeMillis() + ".png")
                    FileUtils.compressAsync(messagePresenter.imagePath, desImagePath) {
                        if(File(desImagePath).length() > PhotoPicker.fileSizeLimit){
                            showFileSizeLimit()
                        }
                        else{
                            sendMedia(desImagePath,"")
                        }
                    }

                }
                2->{
                    try {
                        data?.let{
                            // A result without a URI returns from onActivityResult entirely.
                            val imageUri = it.data?:return
                            // The gallery URI is turned into a file path first. An empty path
                            // sends nothing; any other path goes through the same compress and
                            // size check as the branch above.
                            val imagePath = UriPathResolver.getFilePath(this,imageUri)
                            if(imagePath.isNotEmpty()){
                                val desImagePath = (PingoStorage.getPingoPath()
                                        + "avatar" + System.currentTimeMillis() + ".png")
                                FileUtils.compressAsync(imagePath, desImagePath) {
                                    if(File(desImagePath).length() > PhotoPicker.fileSizeLimit){
                                        showFileSizeLimit()
                                    }
                                    else{
                                        sendMedia(desImagePath,"")
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        showErrorDialog(getString(R.string.error_general))
                    } catch (e: Throwable) {
                        // any other failure while reading the picked image shows a general error
                        showErrorDialog(getString(R.string.error_general))
                    }
                }
                3->{
                    // Missing data, a missing URI or a blank resolved path all end with nothing
                    // sent and no message shown.
                    if(data == null){
                        return
                    }
                    val videoUri = data.data
                    Log.d(TAG, "video uri: $videoUri")
                    if(videoUri == null){
                        return
                    }
                    val path = UriPathResolver.getFilePath(this, videoUri)
                    Log.d(TAG, "real path: $path")
                    if(!path.isBlank()){
                        // The video/mp4 hint is used only when no type can be read from the path.
                        sendMedia(path,"video/mp4")
                    }
                }
                4->{
                    // Documents are sent as they are, with no compression or size check.
                    val doc =  data!!.data!!
                    val filePath = UriPathResolver.getFilePath(this, doc)
                    Log.d(TAG, "real path: $filePath")
                    if(!filePath.isBlank()){
                        sendMedia(filePath,"")
                    }
                }

            }

        }

    }

    /**
     * When requestReadStoragePermission returns false, the path is parked and request code 11 is
     * passed, so onRequestPermissionsResult can call this method again after a grant.
     */
    fun openFile(filePath : String){
        if(!PermissionHelper.requestReadStoragePermission(this,11)){
            pendingFilePath = filePath
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        // Lets the chosen viewer read the content URI built below.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val file = File(filePath)
        val  uri = Uri.fromFile(file)
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val extractedMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        val fileUri : Uri

        fileUri = if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            FileProvider.getUriForFile(this , getString(R.string.file_authorize), file)
        }else{
            uri
        }
        if(fileExtension.isNotEmpty()){
            if(extractedMimeType!=null){
                intent.setDataAndType(fileUri,extractedMimeType)

            }else{
                intent.setDataAndType(fileUri,"text/*")
            }
        }
        else{
            intent.setDataAndType(fileUri,"text/*")
        }
        // The chooser lets the user pick the viewing app.
        startActivity(Intent.createChooser(intent,getString(R.string.msg_choose_an_application)))
    }

    private fun sendFileFromPath(accessToken : String , filePath : String){
        showLoadingDialog()
        viewModel.downloadFile(accessToken,filePath,object : ChatRoomHelper.DownloadCallback{
            override fun onSuccess(filePath: String) {
                dismissLoading()
                sendMedia(filePath,"")
            }

            override fun onError() {
                dismissLoading()
                showErrorDialog(getString(R.string.error_general))
            }

        })
    }

    /**
     * Downloads fileName from url through the view model while a loading dialog is shown. A
     * failure shows the general error.
     */
    fun downloadAndOpen(url : String , fileName : String){
        showLoadingDialog()
        viewModel.downloadFile(url,fileName,object : ChatRoomHelper.DownloadCallback{
            override fun onSuccess(filePath: String) {
                dismissLoading()
                // The fetched copy is opened, as a saved one is in openMessage.
                openFile(filePath)
            }

            override fun onError() {
                dismissLoading()
                showErrorDialog(getString(R.string.error_general))
            }

        })
    }

    fun sendMedia(filePath: String,mimeType :String){

        val authInfo = PreferenceStore.getToken(this)
        val roomId = viewModel.roomId
        if(!authInfo.isNullOrBlank()&&!filePath.isNullOrBlank()&&!roomId.isNullOrBlank()){
            // The type read from the path wins, and mimeType is only a fallback. For example, a
            // video path with no recognised extension sent with video/mp4 is checked as video/mp4.
            var extractedType = AppUtils.getMimeType(filePath)?:""

            if(mimeType.isNotBlank()&&extractedType.isEmpty()){
                extractedType = mimeType
            }
            Log.d("test","MIME type: $extractedType")
            // Unsupported types are rejected before any loading dialog or upload starts.
            if(!MessageModel.isSupportedFileType(extractedType)){
                val err = getString(R.string.msg_not_support_file_type)
                showErrorDialog(err)
                return
            }
            showLoadingDialog()
            // On success the full list is reloaded rather than the new message being appended
            // locally.
            viewModel.uploadChatFile(roomId,filePath,extractedType,authInfo,RequestCallback.Observer(object : RequestCallback<UploadAvatarResultModel,String>{
                override fun onSuccess(response: UploadAvatarResultModel) {
                    dismissLoading()
                    loadMessages()
                }

                override fun onFailure(response: String) {
                    dismissLoading()
                    showErrorDialog(response)
                }

            }))
        }

    }

    /**
     * Needs a token and a room id. On success the list reloads; on failure the returned text is
     * shown.
     */
    fun sendTextMessage(message : String){
        val authInfo = PreferenceStore.getToken(this)
        val roomId = viewModel.roomId
        if(authInfo.isNotEmpty()&&roomId.isNotEmpty()){
            viewModel.sendMessage(authInfo,roomId,message,RequestCallback.Observer(object : RequestCallback<SendMessageResultModel,String>{
                override fun onSuccess(response: SendMessageResultModel) {
                    loadMessages()
                }

                override fun onFailure(response: String) {
                    showErrorDialog(response)
                }

            }))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        checkJobInfoOnDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Becomes true if any requested permission was granted, so a partial grant still resumes
        // the pending action.
        var granted = false
        for(i  in permissions.indices){
            val permission = permissions[i]
            if(grantResults[i]== PackageManager.PERMISSION_DENIED){
                // For a denied permission that gets no system rationale, which includes the case
                // where the user chose not to be asked again, the picker's own rationale is shown.
                if(!ActivityCompat.shouldShowRequestPermissionRationale(this,permission)){
                    messagePresenter.showPermissionRationale()
                }else{
                    when(permission){
                        Manifest.permission.CAMERA->{
                        }
                    }
                }
            }
            else{
                granted = true
            }
        }
        if(granted){
            if(requestCode == 11){
                // The pending path is cleared before reopening, so a later grant cannot open it
                // twice and a new refusal parks it afresh.
                val path = pendingFilePath
                pendingFilePath = ""
                if(path.isNotEmpty()){
                    openFile(path)
                }
            }
            // A grant reopens the photo source dialog once, only when the picker's
            // permission check passes.
            else if(messagePresenter.checkPermissions()){
                messagePresenter.showPhotoSourceDialog()
            }
        }
    }

    fun showFileSizeLimit(){
        // Shows a ConfirmDialog carrying the file size limit text.
        val dialog : BaseDialogFragment = ConfirmDialog()
        val bundle = Bundle()
        bundle.putString("MESSAGE_KEY",getString(R.string.msg_limit_file_size))
        dialog.arguments = bundle
        dialog.show(supportFragmentManager,"")
    }


    /**
     * Gives other code the same adapter instance that rcMessage shows.
     */
    fun getMessageAdapter() = adapter
    private fun checkJobInfoOnDestroy(){
        val authToken = PreferenceStore.getToken(this)
        val jobId = viewModel.roomPutPath
        if(authToken.isNotEmpty()&&jobId.isEmpty()){
            // no action is taken for this case
        }



    }

    companion object
}
