/*
 * Serves ticket list, widget, entry and ticket rows from the contents database, and refreshes a
 * content's ticket widget from the tickets API. Widget categories are joined in memory with their
 * large-category data from the ticket list row, then sorted; widget tickets come from their own
 * DAO. updateWidgetContents uses the stored widget's display count as the request size. On success
 * it replaces that content's widget categories and tickets, then notifies the listener.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.TicketsGetApi;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntryEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketListEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetLargeCategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketWidgetTicketEntity;

public class TicketWorker extends BaseWorker {
	public void insertList(TicketListEntity entity) {
		contentsDb.TicketListDao().insert(entity);
	}

	public TicketListEntity getListByContentId(int content_id) {
		return contentsDb.TicketListDao().getByContentId(content_id);
	}

	public void insertWidget(TicketWidgetEntity entity) {
		contentsDb.TicketWidgetDao().insert(entity);
	}

	public TicketWidgetEntity getWidgetByContentId(int content_id) {
		return contentsDb.TicketWidgetDao().getByContentId(content_id);
	}

	public void insertEntry(TicketEntryEntity entity) {
		contentsDb.TicketEntryDao().insert(entity);
	}

	public TicketEntryEntity getEntryByContentId(int content_id) {
		return contentsDb.TicketEntryDao().getByContentId(content_id);
	}

	public TicketEntity getByTicketId(int ticket_id) {
		return contentsDb.TicketDao().getByTicketId(ticket_id);
	}

	/**
	 * True only when both the widget ticket list and the widget category list are empty. A call
	 * also runs the category join and sort.
	 */
	public boolean isEmptyTicket(int contentId) {
		List<TicketEntity> tickets = getWidgetTickets(contentId);
		List<TicketWidgetLargeCategoryEntity> categories = getWidgetCategories(contentId);
		return tickets.isEmpty() && categories.isEmpty();
	}

	public void insert(TicketEntity entity) {
		contentsDb.TicketDao().insert(entity);
	}

	public List<TicketWidgetLargeCategoryEntity> getWidgetCategories(int contentId) {
		// The list row supplies each category's details by id, and the loop below reads from it
		// for every widget category.
		TicketListEntity listEntity = getListByContentId(contentId);

		List<TicketWidgetLargeCategoryEntity> entities = contentsDb.TicketWidgetLargeCategoryDao().getByContentId(contentId);
		for (TicketWidgetLargeCategoryEntity entity : entities) {
			entity.ticket_large_category = listEntity.getTicketLargeCategory(entity.ticket_large_category_id);
		}

		// Sort by priority, then by category id when priorities are equal
		entities.sort(new Comparator<TicketWidgetLargeCategoryEntity>() {
			@Override
			public int compare(TicketWidgetLargeCategoryEntity o1, TicketWidgetLargeCategoryEntity o2) {
				int priority1, priority2;
				// Example of the tie rule: priorities 3 and 3 with ids 5 and 2 give 5 - 2 = 3, so
				// id 2 sorts first; unequal priorities sort in ascending order.
				if (o1.ticket_large_category.priority == o2.ticket_large_category.priority) {
					priority1 = o1.ticket_large_category_id;
					priority2 = o2.ticket_large_category_id;
				} else {
					priority1 = o1.ticket_large_category.priority;
					priority2 = o2.ticket_large_category.priority;
				}
				return priority1 - priority2;
			}
		});

		return entities;
	}

	/**
	 * Tickets linked to the widget for this content, as returned by the DAO.
	 */
	public List<TicketEntity> getWidgetTickets(int contentId) {
		return contentsDb.TicketWidgetTicketDao().getByContentId(contentId);
	}

	public void updateWidgetContents(final int contentId, final UpdateListener listener) {
		TicketWidgetEntity widgetEntity = getWidgetByContentId(contentId);
		// Without a stored widget row nothing is requested and the listener is never called.
		if (widgetEntity == null) return;

		new TicketsGetApi(contentId, widgetEntity.number_of_display)
				.setSuccessListener(new ApiV2Manager.SuccessListener() {
					@Override
					public void onSuccess(Object responseData) {
						// Old rows for this content are deleted first, so the response fully
						// replaces the previous widget data rather than merging with it.
						contentsDb.TicketWidgetLargeCategoryDao().deleteByContentId(contentId);
						contentsDb.TicketWidgetTicketDao().deleteByContentId(contentId);
						TicketsGetApi.ResponseData data = (TicketsGetApi.ResponseData) responseData;
						for (TicketWidgetLargeCategoryEntity categoryEntity : data.ticket_large_categories) {
							// Each category is tagged with this content id before insert, which is
							// the key getWidgetCategories reads by.
							categoryEntity.content_id = contentId;
							contentsDb.TicketWidgetLargeCategoryDao().insert(categoryEntity);
						}

						for (TicketsGetApi.Tickets ticket : data.tickets) {
							int remaining;

							ticket.ticket_content.content_id = contentId;
							// A null remaining_count falls back to number_sold, e.g. null with 12
							// sold stores remaining 12.
							remaining = (ticket.remaining_count == null) ? ticket.ticket_content.number_sold :
									ticket.remaining_count;
							ticket.ticket_content.remaining = remaining;
							// The ticket row itself goes to the ticket table, and a separate link
							// row ties its ticket_id to the widget of this content.
							contentsDb.TicketDao().insert(ticket.ticket_content);
							TicketWidgetTicketEntity widgetTicketEntity
									= new TicketWidgetTicketEntity(contentId, ticket.ticket_content.ticket_id);
							contentsDb.TicketWidgetTicketDao().insert(widgetTicketEntity);
						}

						// listener may be null, in which case both callbacks are skipped.
						if (listener != null) {
							listener.onSuccess();
						}
					}
				})
				.setFailureListener(new ApiV2Manager.FailureListener() {
					@Override
					public void onFailure(ApiV2Responce.Error error) {
						if (listener != null) {
							listener.onFailure();
						}
					}
				})
				.send();
	}

	/**
	 * Completion callback for updateWidgetContents; onFailure carries no error details.
	 */
	public interface UpdateListener {
		void onSuccess();
		void onFailure();
	}
}
