/*
 * Maps Android layout resource ids to generated ViewDataBinding classes and back. A static
 * SparseIntArray turns each R.layout id into a local index from 1 to 30. The single-view
 * getDataBinder switches on that index, checks the root view's tag against the string expected for
 * that layout, and builds the binding class named in that case. getLayoutId goes the other way,
 * from a tag string to an R.layout id, using a HashMap held in a nested class. collectDependencies
 * adds the base-adapters mapper, and a null or 0 result tells the caller this mapper does not know
 * the layout.
 */
package com.elnodex.pingovc;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnodex.pingovc.binding2.ActionBarItemBinding;
import com.elnodex.pingovc.binding2.AnswerActionItemBinding;
import com.elnodex.pingovc.binding2.AnswerImageItemBinding;
import com.elnodex.pingovc.binding2.AvatarItemBinding;
import com.elnodex.pingovc.binding2.CardTextBinding;
import com.elnodex.pingovc.binding2.CircleAvatarItemBinding;
import com.elnodex.pingovc.binding2.CompanyDetailBinding;
import com.elnodex.pingovc.binding2.CompanyDetailsBinding;
import com.elnodex.pingovc.binding2.CompanyInfoBinding;
import com.elnodex.pingovc.binding2.ContactBinding;
import com.elnodex.pingovc.binding2.ContactSectionBinding;
import com.elnodex.pingovc.binding2.ImageViewItemBinding;
import com.elnodex.pingovc.binding2.InfoItemBinding;
import com.elnodex.pingovc.binding2.InviteBinding;
import com.elnodex.pingovc.binding2.JobCardBinding;
import com.elnodex.pingovc.binding2.ReviewItemBinding;
import com.elnodex.pingovc.binding2.JobDetailBinding;
import com.elnodex.pingovc.binding2.JobListBinding;
import com.elnodex.pingovc.binding2.LayoutIntroduceCompanyBinding;
import com.elnodex.pingovc.binding2.LayoutJobContactBinding;
import com.elnodex.pingovc.binding2.LayoutJobDetailsBinding;
import com.elnodex.pingovc.binding2.LeftAvatarItemBinding;
import com.elnodex.pingovc.binding2.MapJobListBinding;
import com.elnodex.pingovc.binding2.MessageTypeDocBinding;
import com.elnodex.pingovc.binding2.MessageTypeImageBinding;
import com.elnodex.pingovc.binding2.ProfileBinding;
import com.elnodex.pingovc.binding2.ReviewBinding;
import com.elnodex.pingovc.binding2.RoundedPairItemBinding;
import com.elnodex.pingovc.binding2.SummaryItemBinding;
import com.elnodex.pingovc.binding2.TitleBinding;

import java.util.ArrayList;
import java.util.List;

import jobz.mainactivity.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Holds R.layout id to local index. SparseIntArray.get returns 0 for an absent key, and the
   * indexes start at 1, so 0 can only mean the layout is not handled here. The capacity of 30
   * matches the number of puts.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(30);

  static {
    // Each index here must match a case label in getDataBinder. A new layout needs three edits: a
    // put here, a case below, and a tag entry in InnerLayoutIdLookup.
    layoutIds.put(R.layout.activity_address_details, 1);
    layoutIds.put(R.layout.activity_company_details, 2);
    layoutIds.put(R.layout.activity_job_details, 3);
    layoutIds.put(R.layout.address_item, 4);
    layoutIds.put(R.layout.advertisement_item, 5);
    layoutIds.put(R.layout.applier_item, 6);
    layoutIds.put(R.layout.category_item, 7);
    layoutIds.put(R.layout.chat_item, 8);
    layoutIds.put(R.layout.company_item, 9);
    layoutIds.put(R.layout.fragment_company_introduction, 10);
    layoutIds.put(R.layout.fragment_company_job, 11);
    layoutIds.put(R.layout.fragment_company_review, 12);
    layoutIds.put(R.layout.fragment_job_map, 13);
    layoutIds.put(R.layout.invite_friend_item, 14);
    layoutIds.put(R.layout.job_item_1, 15);
    layoutIds.put(R.layout.job_item_2, 16);
    layoutIds.put(R.layout.layout_introduce_company, 17);
    layoutIds.put(R.layout.layout_job_contact, 18);
    layoutIds.put(R.layout.layout_job_details, 19);
    layoutIds.put(R.layout.message_type_doc, 20);
    layoutIds.put(R.layout.message_type_image, 21);
    layoutIds.put(R.layout.message_type_text, 22);
    layoutIds.put(R.layout.message_type_video, 23);
    layoutIds.put(R.layout.notification_item, 24);
    layoutIds.put(R.layout.photo_item, 25);
    layoutIds.put(R.layout.question_item_type_1, 26);
    layoutIds.put(R.layout.question_item_type_2, 27);
    layoutIds.put(R.layout.review_item, 28);
    layoutIds.put(R.layout.short_question_item, 29);
    layoutIds.put(R.layout.wallet_history_item, 30);
  }

  /**
   * Resolves in three steps: layout id to local index, local index to the case that tests the tag,
   * tag to the constructor. For example, R.layout.photo_item gives 25, case 25 accepts tag
   * "layout/photo_item_0", and that returns an ImageViewItemBinding. An unknown layout id gives 0,
   * skips the block, and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is what each case checks. Without it the layout cannot be confirmed, so the
      // method throws here instead of guessing a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and throws IllegalArgumentException for any
      // other. The message names the layout and the received tag, so a view from a different
      // layout is never wrapped in this case's binding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_address_details_0".equals(tag)) {
            // The constructor chosen in each case does not follow the layout name (here
            // activity_address_details builds ActionBarItemBinding). To change which binding a
            // layout gets, edit the constructor call inside its case.
            return new ActionBarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_details is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_company_details_0".equals(tag)) {
            return new CompanyDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_company_details is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_job_details_0".equals(tag)) {
            return new ContactSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_job_details is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/address_item_0".equals(tag)) {
            return new InfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/advertisement_item_0".equals(tag)) {
            return new CompanyInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for advertisement_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/applier_item_0".equals(tag)) {
            return new AvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for applier_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/category_item_0".equals(tag)) {
            return new CardTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for category_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/chat_item_0".equals(tag)) {
            return new ProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/company_item_0".equals(tag)) {
            return new ContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for company_item is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_company_introduction_0".equals(tag)) {
            return new CompanyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_introduction is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_company_job_0".equals(tag)) {
            return new JobListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_job is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/fragment_company_review_0".equals(tag)) {
            return new ReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_company_review is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_job_map_0".equals(tag)) {
            return new MapJobListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_job_map is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/invite_friend_item_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for invite_friend_item is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/job_item_1_0".equals(tag)) {
            return new JobCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_item_1 is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/job_item_2_0".equals(tag)) {
            return new JobDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for job_item_2 is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/layout_introduce_company_0".equals(tag)) {
            return new LayoutIntroduceCompanyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_introduce_company is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/layout_job_contact_0".equals(tag)) {
            return new LayoutJobContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_job_contact is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_job_details_0".equals(tag)) {
            return new LayoutJobDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_job_details is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/message_type_doc_0".equals(tag)) {
            return new MessageTypeDocBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_doc is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/message_type_image_0".equals(tag)) {
            return new MessageTypeImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_image is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/message_type_text_0".equals(tag)) {
            return new LeftAvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_text is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/message_type_video_0".equals(tag)) {
            return new RoundedPairItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for message_type_video is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/notification_item_0".equals(tag)) {
            return new CircleAvatarItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/photo_item_0".equals(tag)) {
            return new ImageViewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_item is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/question_item_type_1_0".equals(tag)) {
            return new AnswerImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item_type_1 is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/question_item_type_2_0".equals(tag)) {
            return new AnswerActionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_item_type_2 is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/review_item_0".equals(tag)) {
            return new ReviewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for review_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/short_question_item_0".equals(tag)) {
            return new SummaryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for short_question_item is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/wallet_history_item_0".equals(tag)) {
            return new TitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_history_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds has no entry for the id, or the entry is 0. A tag mismatch for a
    // known layout throws instead of arriving here.
    return null;
  }

  /**
   * Returns null at once for a null or empty array. For a known layout it only checks that the
   * first view has a tag, throwing if it does not. Every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Looks a layout up by its root tag ("layout/<name>_0"), as DataBindingUtil.bind does for views
   * it did not inflate. Tags not in the table give 0, so the next mapper is asked.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a static nested class, so its map is filled on the first lookup, not
    // when this mapper loads. The null check before unboxing turns an unknown tag into 0 rather
    // than a NullPointerException.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Variable ids here are plain literals with no BR class behind them, so no id has a name to
   * report.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Holds the tag-to-layout map apart from the outer class so it is built only if getLayoutId is
   * used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are whole tag strings; values are R.layout ids, the same ids that layoutIds maps to
     * local indexes.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(30);

    static {
      // Each key must equal, character for character, the string tested in the matching case of
      // getDataBinder. Otherwise getLayoutId finds a layout whose binder then rejects the tag.
      sKeys.put("layout/activity_address_details_0", R.layout.activity_address_details);
      sKeys.put("layout/activity_company_details_0", R.layout.activity_company_details);
      sKeys.put("layout/activity_job_details_0", R.layout.activity_job_details);
      sKeys.put("layout/address_item_0", R.layout.address_item);
      sKeys.put("layout/advertisement_item_0", R.layout.advertisement_item);
      sKeys.put("layout/applier_item_0", R.layout.applier_item);
      sKeys.put("layout/category_item_0", R.layout.category_item);
      sKeys.put("layout/chat_item_0", R.layout.chat_item);
      sKeys.put("layout/company_item_0", R.layout.company_item);
      sKeys.put("layout/fragment_company_introduction_0", R.layout.fragment_company_introduction);
      sKeys.put("layout/fragment_company_job_0", R.layout.fragment_company_job);
      sKeys.put("layout/fragment_company_review_0", R.layout.fragment_company_review);
      sKeys.put("layout/fragment_job_map_0", R.layout.fragment_job_map);
      sKeys.put("layout/invite_friend_item_0", R.layout.invite_friend_item);
      sKeys.put("layout/job_item_1_0", R.layout.job_item_1);
      sKeys.put("layout/job_item_2_0", R.layout.job_item_2);
      sKeys.put("layout/layout_introduce_company_0", R.layout.layout_introduce_company);
      sKeys.put("layout/layout_job_contact_0", R.layout.layout_job_contact);
      sKeys.put("layout/layout_job_details_0", R.layout.layout_job_details);
      sKeys.put("layout/message_type_doc_0", R.layout.message_type_doc);
      sKeys.put("layout/message_type_image_0", R.layout.message_type_image);
      sKeys.put("layout/message_type_text_0", R.layout.message_type_text);
      sKeys.put("layout/message_type_video_0", R.layout.message_type_video);
      sKeys.put("layout/notification_item_0", R.layout.notification_item);
      sKeys.put("layout/photo_item_0", R.layout.photo_item);
      sKeys.put("layout/question_item_type_1_0", R.layout.question_item_type_1);
      sKeys.put("layout/question_item_type_2_0", R.layout.question_item_type_2);
      sKeys.put("layout/review_item_0", R.layout.review_item);
      sKeys.put("layout/short_question_item_0", R.layout.short_question_item);
      sKeys.put("layout/wallet_history_item_0", R.layout.wallet_history_item);
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list and a new base-adapters mapper are created on every call; nothing is cached in
    // this class.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
