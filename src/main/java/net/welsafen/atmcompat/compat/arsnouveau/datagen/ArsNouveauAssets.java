/*
 * Generates the source jar's blockstate, block and item models, and its English name, for data
 * generation. blockStates uses jarModel to build twelve block models, one per fill level, and maps
 * each value of SourceJar's fill property to one of them. It also gives the item model predicate
 * overrides on the ars_nouveau:source property that ArsNouveauClient registers at runtime. Every
 * model shares the frame geometry in JAR_FRAME, and the levels differ only in the height of the
 * inner source cube.
 */
package net.welsafen.atmcompat.compat.arsnouveau.datagen;

import com.hollingsworth.arsnouveau.ArsNouveau;
import com.hollingsworth.arsnouveau.common.block.SourceJar;

import java.util.List;

import net.welsafen.atmcompat.compat.arsnouveau.ArsNouveauBlocks;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockModelProvider;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ModelBuilder;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder;
import net.neoforged.neoforge.common.data.LanguageProvider;

/** Block states, models and language entry for the Unobtainium Source Jar. */
public final class ArsNouveauAssets {

	/**
	 * Ars Nouveau texture, used as the particle texture of every jar model and for the source cube
	 * inside the filled ones.
	 */
	private static final ResourceLocation SOURCE_TEXTURE = ResourceLocation.fromNamespaceAndPath("ars_nouveau", "block/mana_still");
	/**
	 * Row i of each FrameElement's uvs belongs to FACE_ORDER[i], so reordering this array would
	 * put every face's UVs on the wrong side.
	 */
	private static final Direction[] FACE_ORDER = { Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST, Direction.UP, Direction.DOWN };

	/**
	 * Eight cuboids in 0 to 16 model pixel space, all textured with #jar; only the last three
	 * rotate their top and bottom faces.
	 */
	private static final List<FrameElement> JAR_FRAME = List.of(
		new FrameElement(new float[] { 3, 14, 3 }, new float[] { 13, 16, 13 }, new float[][] { { 7.5F, 8, 10, 8.5F }, { 8, 7.5F, 10.5F, 8 }, { 0, 8.5F, 2.5F, 9 }, { 4.5F, 8.5F, 7, 9 }, { 2.5F, 8.5F, 0, 6 }, { 10.5F, 0, 8, 2.5F } }, 0, 0),
		new FrameElement(new float[] { 3, 2, 3 }, new float[] { 13, 13, 13 }, new float[][] { { 3, 0, 5.5F, 2.75F }, { 3, 2.75F, 5.5F, 5.5F }, { 5.5F, 0, 8, 2.75F }, { 5.5F, 2.75F, 8, 5.5F }, { 5.5F, 8, 3, 5.5F }, { 8, 5.5F, 5.5F, 8 } }, 0, 0),
		new FrameElement(new float[] { 4, 13, 4 }, new float[] { 12, 14, 12 }, new float[][] { { 7, 8.5F, 9, 8.75F }, { 7, 8.75F, 9, 9 }, { 0, 9, 2, 9.25F }, { 4.5F, 9, 6.5F, 9.25F }, { 4.5F, 10, 2.5F, 8 }, { 10, 2.5F, 8, 4.5F } }, 0, 0),
		new FrameElement(new float[] { 2, 0, 2 }, new float[] { 14, 2, 14 }, new float[][] { { 4.5F, 8, 7.5F, 8.5F }, { 4.5F, 8, 7.5F, 8.5F }, { 4.5F, 8, 7.5F, 8.5F }, { 4.5F, 8, 7.5F, 8.5F }, { 3, 3, 0, 0 }, { 3, 3, 0, 6 } }, 0, 0),
		new FrameElement(new float[] { 4, 2, 2 }, new float[] { 12, 5, 3 }, new float[][] { { 8, 6, 10, 6.75F }, { 2.5F, 6, 2.75F, 6.75F }, { 8, 6.75F, 10, 7.5F }, { 2.75F, 6, 3, 6.75F }, { 8.5F, 9.25F, 6.5F, 9 }, { 10.5F, 9, 8.5F, 9.25F } }, 0, 0),
		new FrameElement(new float[] { 2, 2, 4 }, new float[] { 3, 5, 12 }, new float[][] { { 2.5F, 6, 2.75F, 6.75F }, { 8, 6.75F, 10, 7.5F }, { 2.75F, 6, 3, 6.75F }, { 8, 6, 10, 6.75F }, { 8.5F, 9.25F, 6.5F, 9 }, { 10.5F, 9, 8.5F, 9.25F } }, 270, 90),
		new FrameElement(new float[] { 4, 2, 13 }, new float[] { 12, 5, 14 }, new float[][] { { 8, 6.75F, 10, 7.5F }, { 2.75F, 6, 3, 6.75F }, { 8, 6, 10, 6.75F }, { 2.5F, 6, 2.75F, 6.75F }, { 8.5F, 9.25F, 6.5F, 9 }, { 10.5F, 9, 8.5F, 9.25F } }, 180, 180),
		new FrameElement(new float[] { 13, 2, 4 }, new float[] { 14, 5, 12 }, new float[][] { { 2.75F, 6, 3, 6.75F }, { 8, 6, 10, 6.75F }, { 2.5F, 6, 2.75F, 6.75F }, { 8, 6.75F, 10, 7.5F }, { 8.5F, 9.25F, 6.5F, 9 }, { 10.5F, 9, 8.5F, 9.25F } }, 90, 270)
	);

	private ArsNouveauAssets() {}

	public static void blockStates(BlockStateProvider provider) {
		BlockModelProvider models = provider.models();
		// Index 0 is empty, 1 is a sliver, 2..11 are 10%..100% full.
		ModelFile[] byFill = new ModelFile[12];
		// Height 0 means jarModel adds no source cube, while the sliver's 0.25 gives a cube only a
		// quarter pixel tall, so a nearly empty jar still shows source.
		byFill[0] = jarModel(models, "source_jar0", 0);
		byFill[1] = jarModel(models, "source_jar_sliver", 0.25F);
		for (int tenth = 1; tenth <= 10; tenth++) {
			// Tenth t gets a cube t pixels tall and the name source_jar plus t*10; for example,
			// tenth 4 is source_jar40 at index 5, with its top at y 6.
			byFill[tenth + 1] = jarModel(models, "source_jar" + tenth * 10, tenth);
		}

		VariantBlockStateBuilder variants = provider.getVariantBuilder(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR.get());
		for (int fill = 0; fill < byFill.length; fill++) {
			// Requires SourceJar.fill to accept every value from 0 through 11; each fill state
			// gets the model at the same index.
			variants.partialState().with(SourceJar.fill, fill).setModels(new ConfiguredModel(byFill[fill]));
		}

		ItemModelBuilder item = provider.itemModels()
			.getBuilder(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR.getId().getPath())
			.parent(byFill[0]);
		ResourceLocation source = ArsNouveau.prefix("source");
		// The last matching override wins, so a value of 0.55 passes 0.01 and 0.1 through 0.5 and
		// selects source_jar50, while anything from 0.01 up to just under 0.1 shows the sliver.
		item.override().predicate(source, 0.01F).model(byFill[1]).end();
		for (int tenth = 1; tenth <= 10; tenth++) {
			item.override().predicate(source, tenth / 10F).model(byFill[tenth + 1]).end();
		}
	}

	/**
	 * Registers the block's English display name under its translation key.
	 */
	public static void language(LanguageProvider provider) {
		provider.addBlock(ArsNouveauBlocks.ALLTHEMODIUM_SOURCE_JAR, "Unobtainium Source Jar");
	}

	/**
	 * Builds one cutout model on the vanilla block/block parent with the jar frame, plus an 8 by 8
	 * source cube rising from y 2 by sourceHeight pixels when that is positive, and adds the
	 * shared hand, ground, GUI, head and fixed display transforms.
	 */
	private static ModelFile jarModel(BlockModelProvider models, String name, float sourceHeight) {
		BlockModelBuilder model = models.withExistingParent("block/source_jar/" + name, ResourceLocation.withDefaultNamespace("block/block"))
			.renderType("cutout")
			.texture("jar", models.modLoc("block/source_jar"))
			.texture("particle", SOURCE_TEXTURE);

		for (FrameElement frame : JAR_FRAME) {
			ModelBuilder.ElementBuilder element = model.element().from(frame.from[0], frame.from[1], frame.from[2]).to(frame.to[0], frame.to[1], frame.to[2]);
			for (int i = 0; i < FACE_ORDER.length; i++) {
				float[] uv = frame.uvs[i];
				// Only top and bottom faces take the element's rotation; side faces are never
				// rotated.
				int rotation = switch (FACE_ORDER[i]) {
					case UP -> frame.upRotation;
					case DOWN -> frame.downRotation;
					default -> 0;
				};
				element.face(FACE_ORDER[i]).uvs(uv[0], uv[1], uv[2], uv[3]).rotation(faceRotation(rotation)).texture("#jar").end();
			}
			element.end();
		}

		// A zero or negative height leaves out the source cube and never sets the source texture.
		if (sourceHeight > 0) {
			model.texture("source", SOURCE_TEXTURE);
			ModelBuilder.ElementBuilder source = model.element().from(4, 2, 4).to(12, 2 + sourceHeight, 12);
			for (Direction direction : FACE_ORDER) {
				// Side faces sample a band of the texture sourceHeight tall, so the texture is not
				// stretched; for example, height 3 uses v 0 to 3. Top and bottom faces cover the
				// full 8 by 8, which matches the cube's 8-pixel footprint.
				float v2 = direction.getAxis().isVertical() ? 8 : sourceHeight;
				source.face(direction).uvs(0, 0, 8, v2).texture("#source").end();
			}
			source.end();
		}

		return model.transforms()
			.transform(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND).rotation(75, 45, 0).translation(0, 2.5F, 0).scale(0.375F).end()
			.transform(ItemDisplayContext.THIRD_PERSON_LEFT_HAND).rotation(75, 45, 0).translation(0, 2.5F, 0).scale(0.375F).end()
			.transform(ItemDisplayContext.FIRST_PERSON_RIGHT_HAND).rotation(0, 45, 0).scale(0.4F).end()
			.transform(ItemDisplayContext.FIRST_PERSON_LEFT_HAND).rotation(0, 225, 0).scale(0.4F).end()
			.transform(ItemDisplayContext.GROUND).translation(0, 3, 0).scale(0.25F).end()
			.transform(ItemDisplayContext.GUI).rotation(30, 225, 0).scale(0.625F).end()
			.transform(ItemDisplayContext.HEAD).translation(0, 11.75F, 0).scale(0.67F).end()
			.transform(ItemDisplayContext.FIXED).scale(0.5F).end()
			.end();
	}

	/**
	 * Maps 90, 180 and 270 degrees to face rotations; 0 and any other value fall back to no
	 * rotation.
	 */
	private static ModelBuilder.FaceRotation faceRotation(int degrees) {
		return switch (degrees) {
			case 90 -> ModelBuilder.FaceRotation.CLOCKWISE_90;
			case 180 -> ModelBuilder.FaceRotation.UPSIDE_DOWN;
			case 270 -> ModelBuilder.FaceRotation.COUNTERCLOCKWISE_90;
			default -> ModelBuilder.FaceRotation.ZERO;
		};
	}

	/**
	 * from and to are x, y, z corners, uvs holds six rows of u1, v1, u2, v2 in FACE_ORDER, and the
	 * two rotations are degrees passed to faceRotation.
	 */
	private record FrameElement(float[] from, float[] to, float[][] uvs, int upRotation, int downRotation) {}
}
